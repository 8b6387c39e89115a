package app.melreno;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.ItemCategoryBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.sounds.updatesections.SoundEvent;
import app.alarm.Sound;
import app.alarm.SoundCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Outer list with one row per category, where each row holds its own grid of sounds.
 */
public final class SoundCategoryAdapter extends RecyclerView.Adapter {
    public List<? extends SoundCategory> categoryKeys;
    public final MutableLiveData<SoundEvent> event;
    public List<Sound> sounds;
    public final boolean showProgress = false;
    public final boolean showSelection = true;

    public SoundCategoryAdapter(List<Sound> sounds, MutableLiveData<SoundEvent> event) {
        Intrinsics.checkNotNullParameter(sounds, "sounds");
        Intrinsics.checkNotNullParameter(event, "event");
        this.sounds = sounds;
        this.event = event;
        // The grouping is merged into the shared static cache, so categories left by earlier
        // adapters stay. A category seen again gets its list replaced, and its key keeps its first
        // position.
        Map soundsByCategory = SoundAdapterCache.soundsByCategory;
        // group the sounds by their category
        LinkedHashMap grouped = new LinkedHashMap<>();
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
        // Row order follows the cache's key order, taken once here. The count reads the live
        // cache, so the two agree only while the cache stays unchanged.
        this.categoryKeys = CollectionsKt.toList(SoundAdapterCache.soundsByCategory.keySet());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int d() {
        // Counts every cached category, including ones not present in this adapter's sounds.
        return SoundAdapterCache.soundsByCategory.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void g(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        List list = (List) SoundAdapterCache.soundsByCategory.get(this.categoryKeys.get(position));
        MutableLiveData<SoundEvent> event = this.event;
        Intrinsics.checkNotNullParameter(event, "event");
        if (list != null) {
            // The title comes from the first sound. Lists built by the constructor are never
            // empty, because a list is created only together with its first item.
            SoundCategory soundCategory = ((Sound) list.get(0)).category;
            ((TextView) categoryViewHolder.binding.title).setText(soundCategory.title);
            ItemCategoryBinding itemCategoryBinding = categoryViewHolder.binding;
            ((RecyclerView) itemCategoryBinding.recycler).setLayoutManager(new GridLayoutManager(((RelativeLayout) itemCategoryBinding.root).getContext(), 3));
            // A new inner adapter is built on every bind, so rebinding a row discards the previous
            // adapter.
            SoundAdapter soundAdapter = categoryViewHolder.adapter = new SoundAdapter(CollectionsKt.toMutableList(list), event, categoryViewHolder.showSelection, categoryViewHolder.showProgress);
            ((RecyclerView) categoryViewHolder.binding.recycler).setAdapter(soundAdapter);
            Map<SoundCategory, SoundAdapter> map = categoryViewHolder.adaptersByCategory;
            SoundAdapter adapter = categoryViewHolder.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Overwrites this category's entry in the shared map passed to the holder.
            map.put(soundCategory, adapter);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder h(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CategoryViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent), this.showSelection, this.showProgress, SoundAdapterCache.sharedAdapters);
    }
}
