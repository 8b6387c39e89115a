/*
 * Keeps one inflated sound item binding with its root view, so MixSoundsAdapter fills each row
 * through the binding's fields instead of looking views up.
 */
package app.mixsounds;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemSoundBinding;

/**
 * Holds a sound item binding. viewType is always 0.
 */
public final class MixSoundViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType;
    public final ItemSoundBinding binding;

    static {
        viewType = 0;
    }

    public MixSoundViewHolder(ItemSoundBinding soundItemBinding) {
        super(soundItemBinding.root);
        this.binding = soundItemBinding;
    }
}
