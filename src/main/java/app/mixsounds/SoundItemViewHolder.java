/*
 * Holds one sound cell's inflated layout, so an adapter can reach its views while binding.
 */
package app.mixsounds;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemSoundBinding;

public final class SoundItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemSoundBinding binding;

    public SoundItemViewHolder(ItemSoundBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
