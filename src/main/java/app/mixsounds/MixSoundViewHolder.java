package app.mixsounds;

import androidx.recyclerview.widget.RecyclerView;

import binding.SoundItemBinding;

/**
 * Holds a sound item binding. viewType is always 0.
 */
public final class MixSoundViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType;
    public final SoundItemBinding binding;

    static {
        viewType = 0;
    }

    public MixSoundViewHolder(SoundItemBinding soundItemBinding) {
        super(soundItemBinding.root);
        this.binding = soundItemBinding;
    }
}
