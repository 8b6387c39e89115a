/*
 * Runs the Sounds tab. Taps and volume changes come from the SectionsAdapter's events into
 * onSoundEvent. That method updates the shared SoundsViewModel, redraws the tapped tile and sends
 * actions to PlayerService tagged with SOUNDS_LAUNCHER. PlayableObserver gets a flag that is true
 * while mutableSounds is non-empty, and the timer label follows TimerService. The sections load
 * once per view in a coroutine and reach the adapter through the sectionsLiveData observer.
 */
package com.elnovo.gigihadid_wallpaper.ui.sounds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Sound
import app.mixes.TimeLeftOrSectionsObserver
import app.sounds.CustomMixClickListener
import app.sounds.PlayableObserver
import app.sounds.SectionsAdapter
import app.sounds.SetTimerClickListener
import app.sounds.SoundEvent
import app.sounds.SoundHolderData
import app.sounds.SoundsViewModel
import app.sounds.TimerObserver
import app.sounds.updateSections
import app.ui.listeners.MixSoundsOrPlayClickListener
import com.elnovo.gigihadid_wallpaper.service.PlayerService
import com.elnovo.gigihadid_wallpaper.service.TimerService
import databinding.SoundsFragmentBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The Sounds tab: every category with its sounds; a tap selects or unselects a sound and plays the
 * selection, the custom-mix sheet saves it.
 */
class SoundsFragment : Fragment() {

    /**
     * Null between onDestroyView and the next onCreateView.
     */
    @JvmField
    var binding: SoundsFragmentBinding? = null

    /** The sections list, filled by TimeLeftOrSectionsObserver kind 1. */
    lateinit var adapter: SectionsAdapter

    private val soundsViewModel: SoundsViewModel by sharedViewModel()

    /**
     * Exposes the private delegate to code outside this class.
     */
    fun viewModel(): SoundsViewModel = soundsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SoundsFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        // A new adapter is made for each view, so its events LiveData is new too and an older
        // view's observer never sees it.
        adapter = SectionsAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        soundsViewModel.sectionsLiveData.observe(viewLifecycleOwner, TimeLeftOrSectionsObserver(this, 1))
        adapter.events.observe(viewLifecycleOwner) { onSoundEvent(it) }
        // Null and empty both map to false.
        soundsViewModel.mutableSounds.map { !it.isNullOrEmpty() }.observe(viewLifecycleOwner, PlayableObserver(this))
        TimerService.running.observe(viewLifecycleOwner, TimerObserver(this))
        binding.playButton.setOnClickListener(MixSoundsOrPlayClickListener(this, 1))
        binding.timerText.setOnClickListener(SetTimerClickListener(this))
        binding.customMixButton.setOnClickListener(CustomMixClickListener(this))
        // Runs in the view's scope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { soundsViewModel.updateSections() }
    }

    private fun onSoundEvent(event: SoundEvent) {
        val sound = event.sound
        if (event is SoundEvent.SelectionToggled) {
            // The tile only reports the tap; the flag is flipped here, before the view model reads it.
            sound.selected = !sound.selected
            soundsViewModel.handleEvent(event)
            (adapter.soundHolders[sound.id] as SoundHolderData?)?.let { it.adapter.notifyItemChanged(it.position) }
            // Runs after the flag flip and the view model update, so playSelection sees the new
            // selected value.
            playSelection(sound)
        } else if (event is SoundEvent.VolumeChanged) {
            soundsViewModel.handleEvent(event)
            // Only a sound that is already playing is resent, so a volume change never starts a
            // sound.
            if (isPlaying(sound)) sendAction("ACTION_PLAY_SOUND", sound)
        }
    }

    private fun playSelection(sound: Sound) {
        // When this tab is the launcher, only the tapped sound is played or stopped. Otherwise,
        // unselecting does nothing and selecting replaces whatever plays. For example, with a mix
        // playing from the player, selecting a sound stops all sounds and then plays each entry of
        // mutableSounds.
        if (PlayerService.launcher == LAUNCHER) {
            if (sound.selected) {
                sendAction("ACTION_PLAY_SOUND", sound)
            } else if (isPlaying(sound)) {
                sendAction("ACTION_PLAY_OR_STOP_SOUND", sound)
            }
        } else if (sound.selected) {
            // What another screen plays gives way to the whole selection.
            sendAction("ACTION_STOP_ALL_SOUNDS", null)
            // A null list leaves the player stopped after the stop-all.
            soundsViewModel.mutableSounds.value?.forEach { sendAction("ACTION_PLAY_SOUND", it) }
        }
    }

    /**
     * Matches by id. A null playing list counts as not playing.
     */
    private fun isPlaying(sound: Sound) = PlayerService.playingSounds.value?.any { it.id == sound.id } == true

    fun sendAction(action: String, sound: Sound?) {
        // Sends no mix id, so actions from this tab carry only the launcher tag.
        PlayerService.send(requireContext(), action, sound, LAUNCHER)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val classMarker: Int = 0
        /**
         * Compared with PlayerService.launcher to tell whether this tab started what is playing
         * now.
         */
        private const val LAUNCHER = "SOUNDS_LAUNCHER"
    }
}
