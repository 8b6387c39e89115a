package app.sounds;


import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import viewbinding.ItemCategoryBinding;

/**
 * Holder for one category row. adapter is assigned by SectionsAdapter on each bind and is null
 * before the first bind.
 */
public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final ItemCategoryBinding binding;
    public SoundAdapter adapter;
    public final boolean showSelection;
    public final boolean showSeekBar;
    /**
     * The same map instance the outer adapter owns, keyed by sound id.
     */
    public final Map<Long, SoundHolderData> soundHolders;

    public SectionViewHolder(ItemCategoryBinding itemCategoryBinding, boolean showSelection, boolean showSeekBar, Map<Long, SoundHolderData> mapSoundIdToSoundHolderData) {
        super(itemCategoryBinding.root);
        this.binding = itemCategoryBinding;
        this.showSelection = showSelection;
        this.showSeekBar = showSeekBar;
        this.soundHolders = mapSoundIdToSoundHolderData;
    }
}
