/*
 * Recycler view holder for a single sound cell, keeping the cell's binding so its views can be
 * reached.
 */
package app.sounds;

import androidx.recyclerview.widget.RecyclerView;

import databinding.SoundItemBinding;

public final class SoundViewHolder extends RecyclerView.ViewHolder {
    public final SoundItemBinding binding;

    public SoundViewHolder(SoundItemBinding soundItemBinding) {
        super(soundItemBinding.root);
        this.binding = soundItemBinding;
    }
}
