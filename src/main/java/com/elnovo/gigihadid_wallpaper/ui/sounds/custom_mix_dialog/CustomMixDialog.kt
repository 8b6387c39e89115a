/*
 * Shows the sound-mix bottom sheet, where a seek bar controls the system music volume and a
 * RecyclerView lists the mix through MixAdapter, while the fragment holds a binding to
 * PlayerService. onCreateView inflates the view binding, onViewCreated binds the service and wires
 * the listeners and observers, and onDestroyView and onDestroy release the view binding and the
 * service binding. The view binding is valid only between onCreateView and onDestroyView, while
 * the service binding lasts from onViewCreated until onDestroy. playerService stays null until the
 * connection delivers the service, and becomes null again after a disconnect.
 */
package com.elnovo.gigihadid_wallpaper.ui.sounds.custom_mix_dialog

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DialogMixBinding
import callbacks.MixObserver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnovo.gigihadid_wallpaper.R
import com.elnovo.gigihadid_wallpaper.service.PlayerService
import app.sounds.mixdialog.DismissClickListener
import app.sounds.mixdialog.MixAdapter
import app.sounds.mixdialog.MixDialogShowListener
import app.sounds.mixdialog.VolumeSeekBarListener
import app.ui.listeners.MixTitleOrSoundsObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.sounds.SoundsViewModel

class CustomMixDialog : BottomSheetDialogFragment() {

    private val viewModel: SoundsViewModel by sharedViewModel()
    lateinit var adapter: MixAdapter
    private var _binding: DialogMixBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so only use
     * it while the view exists.
     */
    private val binding get() = _binding!!

    var playerService: PlayerService? = null
    /**
     * Holds bindService's result, so onDestroy unbinds only when the bind call succeeded.
     */
    var isServiceBound = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        _binding = DialogMixBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast works only for this service's LocalBinder; any other binder type throws
            // ClassCastException.
            val binder = service as PlayerService.LocalBinder
            playerService = binder.getService()
        }

        // The binding stays until unbindService, so only the service reference is dropped.
        override fun onServiceDisconnected(name: ComponentName) {
            playerService = null
        }
    }

    override fun onDestroy() {
        // Unbind from service
        if (isServiceBound) {
            // Unbinding uses the activity because the bind in onViewCreated used the activity;
            // unbinding from a different context would not match that registration.
            requireActivity().unbindService(serviceConnection)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val serviceIntent = Intent(requireContext(), PlayerService::class.java)
        isServiceBound = requireActivity().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        binding.closeTv.setOnClickListener(DismissClickListener(this))
        val audioManager =
            (requireContext().getSystemService(Context.AUDIO_SERVICE)) as AudioManager
        // The seek bar range is 0 to the stream maximum and starts at the current level, so with a
        // maximum of 15 and a level of 7 the thumb sits near the middle.
        binding.systemVolume.seekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.systemVolume.seekBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.systemVolume.seekBar.setOnSeekBarChangeListener(VolumeSeekBarListener(audioManager))
        binding.systemVolume.muteIcon.visibility = View.INVISIBLE
        binding.systemVolume.volumeLabel.visibility = View.VISIBLE
        binding.systemVolume.icon.setImageResource(R.drawable.ic_dynamic)

        binding.recyclerView.let {
            // The adapter is assigned here, before adapter.events is observed below; reading the
            // lateinit property earlier would throw.
            adapter = MixAdapter()
            it.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
            it.adapter = adapter
        }

        // Both observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears
        // the binding.
        viewModel.sounds.observe(viewLifecycleOwner, MixTitleOrSoundsObserver(this, 1))
        adapter.events.observe(viewLifecycleOwner, MixObserver(this, 2))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(MixDialogShowListener(dialog, this))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the view can still be released with the binding intact.
        _binding = null
    }

    companion object {
        const val REQUEST_CODE: Int = 0
        const val classMarker: Int = 0
    }
}
