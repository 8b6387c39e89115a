/*
 * Shows a list of sounds as one row per category, and each row holds its own three-column grid of
 * sounds. The constructor groups the sounds by category once, in first-appearance order, and fixes
 * the row order from that grouping, so later changes to the sounds field do not change the rows.
 * Each bind builds a fresh SoundAdapter for the row's sounds, passing along the shared event
 * LiveData and the flags. It also records that adapter in the static map every holder shares, so
 * the most recently bound adapter per category can be looked up.
 */
package app.mixsounds;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.ItemCategoryBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.sounds.SoundEvent;
import app.model.Sound;
import app.model.SoundCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SoundCategoryAdapter extends RecyclerView.Adapter {
    /**
     * A snapshot of the grouping's keys: the key at index n is shown in row n.
     */
    public List<? extends SoundCategory> categoryKeys;
    public final MutableLiveData<SoundEvent> event;
    public List<Sound> sounds;
    public final LinkedHashMap soundsByCategory = new LinkedHashMap<>();
    public final boolean showProgress = false;
    public final boolean showSelection = true;

    public SoundCategoryAdapter(List<Sound> sounds, MutableLiveData<SoundEvent> event) {
        Intrinsics.checkNotNullParameter(sounds, "sounds");
        Intrinsics.checkNotNullParameter(event, "event");
        this.sounds = sounds;
        this.event = event;
        // The grouping is this adapter's own, in the order the categories first appear.
        Map soundsByCategory = this.soundsByCategory;
        // group the sounds by their category
        LinkedHashMap grouped = new LinkedHashMap<>();
        // For sounds A(rain), B(wind), C(rain), the grouping becomes rain→[A, C] and wind→[B], so
        // row 0 is rain and row 1 is wind.
        Iterator iterator = sounds.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            SoundCategory category = ((Sound) item).category;
            Object group = grouped.get(category);
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(category, group);
            }
            ((List) group).add(item);
        }
        soundsByCategory.putAll(grouped);
        // Row order follows the grouping's key order, taken once here.
        this.categoryKeys = CollectionsKt.toList(soundsByCategory.keySet());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.categoryKeys.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // A group is created only when a sound is added to it, so a list found here has at least
        // one element for get(0) below.
        List list = (List) this.soundsByCategory.get(this.categoryKeys.get(position));
        MutableLiveData<SoundEvent> event = this.event;
        Intrinsics.checkNotNullParameter(event, "event");
        if (list != null) {
            // The title comes from the first sound's category, which equals this row's key.
            SoundCategory soundCategory = ((Sound) list.get(0)).category;
            categoryViewHolder.binding.title.setText(soundCategory.title);
            ItemCategoryBinding itemCategoryBinding = categoryViewHolder.binding;
            // A new grid manager and adapter are set on every bind, so a recycled holder never
            // keeps the previous category's sounds.
            itemCategoryBinding.recycler.setLayoutManager(new GridLayoutManager(itemCategoryBinding.root.getContext(), 3));
            // toMutableList gives the SoundAdapter its own copy rather than the grouping's list.
            SoundAdapter soundAdapter = categoryViewHolder.adapter = new SoundAdapter(CollectionsKt.toMutableList(list), event, categoryViewHolder.showSelection, categoryViewHolder.showProgress);
            categoryViewHolder.binding.recycler.setAdapter(soundAdapter);
            Map<SoundCategory, SoundAdapter> map = categoryViewHolder.adaptersByCategory;
            SoundAdapter adapter = categoryViewHolder.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Overwrites any earlier entry for this category, so the map keeps the adapter from
            // the latest bind.
            map.put(soundCategory, adapter);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every holder receives the same static map, so an entry written during one bind is
        // visible through all holders.
        return new CategoryViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent), this.showSelection, this.showProgress, SoundAdapterCache.sharedAdapters);
    }
}
