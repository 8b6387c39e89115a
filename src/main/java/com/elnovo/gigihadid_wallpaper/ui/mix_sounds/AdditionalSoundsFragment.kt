/*
 * Lets the user change which sounds a saved mix plays while it plays. Taps in the category list
 * and in the grid of playing sounds go into one LiveData of SoundEvent. onSoundEvent passes each
 * event to PlayerService, tagged with MIX_LAUNCHER and mixId, and then to the shared view model.
 * The view model's mutableSounds feeds showPlaying, which fills the playing grid and rewrites the
 * selected flags shown by the category list. The category list is attached only after the
 * repository's sounds load in a coroutine tied to the view.
 */
package com.elnovo.gigihadid_wallpaper.ui.mix_sounds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Sound
import app.mixsounds.BackClickListener
import app.mixsounds.DoneOrSaveClickListener
import app.mixsounds.MixSoundsAdapter
import app.mixsounds.SoundCategoryAdapter
import app.mixsounds.MixSoundsViewModel
import app.sounds.SoundEvent
import com.elnovo.gigihadid_wallpaper.service.PlayerService
import databinding.FragmentAdditionalSoundsBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Edits the sounds of the mix MIX_ID_KEY while it plays: the sounds by category to start, the mix's
 * playing sounds with their volumes to change or stop; done stores them in the mix.
 */
class AdditionalSoundsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Code that may run after the view is gone
     * must read it with ?., as the coroutine below does.
     */
    @JvmField
    var binding: FragmentAdditionalSoundsBinding? = null

    /**
     * Null when the arguments have no MIX_ID_KEY. It is then passed as it is to
     * PlayerService.send.
     */
    @JvmField
    var mixId: Long? = null

    /** Kept by the activity, so a save started on leaving outlives this screen. */
    val viewModel: MixSoundsViewModel by sharedViewModel()

    private var mixSoundsAdapter: MixSoundsAdapter? = null
    private var categoryAdapter: SoundCategoryAdapter? = null
    /**
     * Empty until the coroutine loads the repository's sounds, so a showPlaying that runs earlier
     * marks nothing. showPlaying rewrites the selected flags of these objects in place.
     */
    private var sounds: List<Sound> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // containsKey is checked because Bundle.getLong returns 0 for a missing key, and 0 would
        // pass for a real id.
        mixId = arguments?.takeIf { it.containsKey(MIX_ID_KEY) }?.getLong(MIX_ID_KEY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAdditionalSoundsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        // A new event stream per view, so a recreated view does not replay the last tap.
        val events = MutableLiveData<SoundEvent>()
        mixSoundsAdapter = MixSoundsAdapter(events)
        binding.backButton.setOnClickListener(BackClickListener(this, 0))
        binding.doneButton.setOnClickListener(DoneOrSaveClickListener(this, 0))
        binding.playingList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.playingList.adapter = mixSoundsAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        events.observe(viewLifecycleOwner) { onSoundEvent(it) }
        viewModel.mutableSounds.observe(viewLifecycleOwner) { showPlaying(it) }
        // The coroutine is cancelled with the view. It reads the binding through this@ because the
        // local binding may belong to a view that is already gone.
        viewLifecycleOwner.lifecycleScope.launch {
            sounds = viewModel.repository.getSounds()
            categoryAdapter = SoundCategoryAdapter(sounds, events)
            this@AdditionalSoundsFragment.binding?.recyclerView?.adapter = categoryAdapter
            // Runs again because the mutableSounds observer may have fired before the sounds
            // loaded, and that run marked nothing.
            showPlaying(viewModel.mutableSounds.value)
        }
    }

    private fun showPlaying(playing: List<Sound>?) {
        // A null list becomes an empty one, so once nothing plays the grid is cleared.
        mixSoundsAdapter?.submitList(playing.orEmpty())
        // The grid marks the sounds the mix plays now.
        sounds.forEach { sound -> sound.selected = playing.orEmpty().any { it.id == sound.id } }
        // Every row's flag may change, so the whole list is redrawn. For example, with sounds 1 to
        // 5 and playing [3], only sound 3 ends up selected.
        categoryAdapter?.notifyDataSetChanged()
    }

    private fun onSoundEvent(event: SoundEvent) {
        val sound = event.sound
        // Start always sends play. Stop and volume reach the service only for a sound that
        // PlayerService lists as playing, so for an idle sound they send no action at all.
        when (event) {
            is SoundEvent.SoundStarted -> sendAction("ACTION_PLAY_SOUND", sound)
            is SoundEvent.SoundStopped -> if (isPlaying(sound)) sendAction("ACTION_PLAY_OR_STOP_SOUND", sound)
            is SoundEvent.VolumeChanged -> if (isPlaying(sound)) sendAction("ACTION_PLAY_SOUND", sound)
            else -> Unit
        }
        // The view model hears every event after the service does, including kinds the when
        // ignores.
        viewModel.onSoundEvent(event)
    }

    /**
     * Matches by id against the service's live list. A null list counts as not playing.
     */
    private fun isPlaying(sound: Sound) = PlayerService.playingSounds.value?.any { it.id == sound.id } == true

    private fun sendAction(action: String, sound: Sound) {
        PlayerService.send(requireContext(), action, sound, "MIX_LAUNCHER", mixId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val initCode: Int = 0
        /**
         * Argument key for the mix id. PlayerFragment.handleSoundClick passes the same string.
         */
        const val MIX_ID_KEY = "MIX_ID_KEY"
    }
}
