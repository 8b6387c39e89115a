/*
 * Wires the Mixes tab to the shared MixesViewModel and to the LiveData of the player and timer
 * services. Categories go to MixesObserver. A change in mixes only refreshes whatever adapter the
 * pager holds. The now-playing bar is shown or hidden from PlayerService.playingSounds, and its
 * buttons reach the service through sendServiceAction.
 */
package com.elnovo.gigihadid_wallpaper.ui.mixes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.MixesBinding
import app.mixes.MixesObserver
import app.mixes.MixesViewModel
import app.mixes.NavClickListener
import app.mixes.PlayPauseClickListener
import app.mixes.StopServiceClickListener
import app.mixes.TimerStateObserver
import com.elnovo.gigihadid_wallpaper.service.PlayerService
import com.elnovo.gigihadid_wallpaper.service.TimerService
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The Mixes tab: a tab per sound category over a pager of the mixes holding that category's
 * sounds, the timer label, and while sounds play a bar to pause, stop or open the player.
 */
class MixesFragment : Fragment() {
    /**
     * Assigned in onCreateView. Every observer is tied to viewLifecycleOwner, so none outlives the
     * view this binding belongs to.
     */
    lateinit var binding: MixesBinding

    val viewModel: MixesViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MixesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.categories.observe(viewLifecycleOwner, MixesObserver(this))
        // The pager's adapter may still be null at this point, and then the change is ignored.
        viewModel.mixes.observe(viewLifecycleOwner) { binding.mixVp.adapter?.notifyDataSetChanged() }
        TimerService.running.observe(viewLifecycleOwner, TimerStateObserver(this))
        PlayerService.playingSounds.observe(viewLifecycleOwner) {
            binding.nowPlaying.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.playPauseBtn.setOnClickListener(PlayPauseClickListener(this))
        binding.stopBtn.setOnClickListener(StopServiceClickListener(this))
        binding.nowPlaying.setOnClickListener(NavClickListener(this, 0))
    }

    /**
     * Sends a bare action with no sound, mix id or launcher, for the play/pause and stop
     * listeners.
     */
    fun sendServiceAction(action: String) {
        PlayerService.send(requireContext(), action)
    }
}
