/*
 * Shows the sounds of a custom mix as rows of icon, title and volume bar. ListAdapter diffs each
 * submitted list with SoundDiffCallback. Each row's bar gets a VolumeSeekListener that posts to
 * the shared events LiveData, and the owner of the adapter observes that LiveData.
 */
package app.sounds.mixdialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.Sound
import app.mixsounds.VolumeSeekListener
import app.sounds.SoundDiffCallback
import app.sounds.SoundEvent
import binding.ItemVolumeBinding

/**
 * The custom mix's sounds, each with its volume bar; every volume change is posted to events.
 */
@Suppress("UNCHECKED_CAST")
class MixAdapter : ListAdapter<Sound, MixAdapter.MixViewHolder>(SoundDiffCallback() as DiffUtil.ItemCallback<Sound>) {

    /**
     * One LiveData serves every row, so an observer that attaches late receives only the most
     * recent event.
     */
    val events = MutableLiveData<SoundEvent>()

    class MixViewHolder(val binding: ItemVolumeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MixViewHolder(ItemVolumeBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: MixViewHolder, position: Int) {
        val sound = getItem(position)
        holder.binding.icon.setImageResource(sound.icon)
        holder.binding.volumeLabel.text = sound.title
        // The listener is replaced after the progress is set, so binding posts no change.
        holder.binding.seekBar.setOnSeekBarChangeListener(null)
        holder.binding.seekBar.progress = sound.volume
        holder.binding.seekBar.setOnSeekBarChangeListener(VolumeSeekListener(sound, events))
    }
}
