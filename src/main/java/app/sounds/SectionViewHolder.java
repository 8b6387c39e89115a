/*
 * Row holder for one section. It keeps the row's binding plus the two display flags and the shared
 * sound-holder map, which the sections adapter passes to the nested sound adapter it creates when
 * the row is bound.
 */
package app.sounds;


import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import viewbinding.ItemSectionBinding;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final ItemSectionBinding binding;
    /**
     * This stays null until the row is first bound and is replaced on every later bind.
     */
    public SoundAdapter adapter;
    public final boolean showSelection;
    public final boolean showSeekBar;
    public final Map<Long, SoundHolderData> soundHolders;

    public SectionViewHolder(ItemSectionBinding itemCategoryBinding, boolean showSelection, boolean showSeekBar, Map<Long, SoundHolderData> mapSoundIdToSoundHolderData) {
        super(itemCategoryBinding.root);
        this.binding = itemCategoryBinding;
        this.showSelection = showSelection;
        this.showSeekBar = showSeekBar;
        this.soundHolders = mapSoundIdToSoundHolderData;
    }
}
