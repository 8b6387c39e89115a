package app.mixsounds;

import androidx.recyclerview.widget.RecyclerView;

import binding.SoundItemBinding;

/**
 * Holds one sound cell's binding. SoundAdapter casts every holder to this type.
 */
public final class SoundItemViewHolder extends RecyclerView.ViewHolder {
    public final SoundItemBinding binding;

    public SoundItemViewHolder(SoundItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
