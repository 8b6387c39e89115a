/*
 * Shows one mix in the player and lets the user play it, set the sleep timer or open its sound
 * editor. The mix is observed from the repository by id. MixTitleOrSoundsObserver receives the
 * whole mix, and PlayerObserver receives only its sound list. The listeners and observers reach
 * back into the fragment through the public binding, firstLoad, soundSlots, sendAction and
 * handleSoundClick.
 */
package com.elnovo.gigihadid_wallpaper.ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import app.model.Sound
import app.databinding.PlayerFragmentBinding
import app.databinding.SoundSlotBinding
import app.shared.AppUtils
import app.ui.listeners.BackPressClickListener
import app.ui.listeners.MixSoundsOrPlayClickListener
import app.ui.listeners.PlayAllSoundsClickListener
import app.ui.listeners.PlayerObserver
import app.ui.listeners.PlayerViewModel
import app.ui.listeners.SetTimerClickListener
import app.ui.listeners.MixTitleOrSoundsObserver
import app.ui.listeners.TimerVisibilityObserver
import com.elnovo.gigihadid_wallpaper.R
import com.elnovo.gigihadid_wallpaper.service.PlayerService
import com.elnovo.gigihadid_wallpaper.service.TimerService
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The player of one mix (MIX_ID_KEY): its title, up to five sound icons and the count, play or
 * pause, the sleep timer with its time left. With IS_START_PLAYING_ARG the mix starts on first load.
 */
class PlayerFragment : Fragment() {
    /**
     * Null between onDestroyView and the next onCreateView. Anything that reads it, such as
     * soundSlots, needs a live view.
     */
    @JvmField
    var binding: PlayerFragmentBinding? = null

    /** True until the mix's sounds have been handed to the player once. */
    @JvmField
    var firstLoad = true

    private val viewModel: PlayerViewModel by viewModel()
    /**
     * Holds -1 only until onCreate runs. Bundle.getLong gives 0 when MIX_ID_KEY is absent.
     */
    private var mixId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mixId = requireArguments().getLong("MIX_ID_KEY")
        // Example: on a fresh open with IS_START_PLAYING_ARG true this gives true. After the
        // fragment is recreated, savedInstanceState is non-null, so it is false.
        firstLoad = savedInstanceState == null && requireArguments().getBoolean("IS_START_PLAYING_ARG")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PlayerFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.backBtn.setOnClickListener(BackPressClickListener(this))
        binding.playBtn.setOnClickListener(PlayAllSoundsClickListener(this))
        binding.soundsCounter.root.setOnClickListener(MixSoundsOrPlayClickListener(this, 0))
        binding.timerBtn.setOnClickListener(SetTimerClickListener(this))
        val mix = viewModel.repository.observeMix(mixId)
        mix.observe(viewLifecycleOwner, MixTitleOrSoundsObserver(this, 0))
        // A missing or deleted mix maps to an empty list, so PlayerObserver never receives null.
        mix.map { it?.sounds.orEmpty() }.observe(viewLifecycleOwner, PlayerObserver(this, 0))
        TimerService.running.observe(viewLifecycleOwner, TimerVisibilityObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Always five slots in this order. The !! throws if this is called while there is no view.
     */
    fun soundSlots(): List<SoundSlotBinding> = binding!!.run { listOf(slot1, slot2, slot3, slot4, slot5) }

    fun sendAction(action: String, sound: Sound?) {
        // Every action is tagged with MIX_LAUNCHER and this mix's id, the same tagging the mix
        // editor uses.
        PlayerService.send(requireContext(), action, sound, "MIX_LAUNCHER", mixId)
    }

    /** Opens the editor of this mix's sounds. */
    fun handleSoundClick() {
        // The id goes under MIX_ID_KEY, which AdditionalSoundsFragment reads in onCreate.
        AppUtils.findNavController(this)
            .navigate(R.id.action_playerFragment_to_additionalSoundsFragment, bundleOf("MIX_ID_KEY" to mixId))
    }

    companion object {
        const val classMarker = 0
    }
}
