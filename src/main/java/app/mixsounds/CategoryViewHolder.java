/*
 * Holds one category row's inflated layout, the selection and progress flags, and the shared map
 * from category to adapter that SoundCategoryAdapter passes in. The adapter field stays unset
 * until a bind creates the row's SoundAdapter.
 */
package app.mixsounds;


import androidx.recyclerview.widget.RecyclerView;

import common.ItemCategoryBinding;
import kotlin.jvm.internal.Intrinsics;
import app.model.SoundCategory;

import java.util.Map;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final Map<SoundCategory, SoundAdapter> adaptersByCategory;
    /**
     * Set in SoundCategoryAdapter.onBindViewHolder and replaced on every rebind; the same instance
     * is also stored in adaptersByCategory.
     */
    public SoundAdapter adapter;
    public final ItemCategoryBinding binding;
    public final boolean showProgress;
    public final boolean showSelection;

    public CategoryViewHolder(ItemCategoryBinding itemCategoryBinding, boolean showSelection, boolean showProgress, Map<SoundCategory, SoundAdapter> mapSoundCategoryToInternalAdapter) {
        super(itemCategoryBinding.root);
        Intrinsics.checkNotNullParameter(mapSoundCategoryToInternalAdapter, "mapSoundCategoryToInternalAdapter");
        this.binding = itemCategoryBinding;
        this.showSelection = showSelection;
        this.showProgress = showProgress;
        this.adaptersByCategory = mapSoundCategoryToInternalAdapter;
    }
}
