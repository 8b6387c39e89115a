/*
 * Outer list adapter showing one row per section, with each row hosting a three-column grid of
 * that section's sounds. Every bind gives the row a fresh nested sound adapter that shares this
 * adapter's event live data, both display flags and one sound-holder map, so events raised in any
 * grid arrive on the same live data.
 */
package app.sounds;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;

import viewbinding.ItemSectionBinding;

public final class SectionsAdapter extends ListAdapter {
    public final MutableLiveData<SoundEvent> events;
    public final boolean showSelection;
    public final boolean showSeekBar;
    /**
     * A single map is handed to every row holder and, through each holder, to every nested sound
     * adapter, so all of them see the same entries.
     */
    public final LinkedHashMap soundHolders;

    public SectionsAdapter() {
        super(new SectionDiffCallback());
        MutableLiveData<SoundEvent> liveData = new MutableLiveData<>();
        this.events = liveData;
        // Both flags are fixed to true and are passed unchanged to every holder.
        this.showSelection = true;
        this.showSeekBar = true;
        this.soundHolders = new LinkedHashMap<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "parent");
        ItemSectionBinding binding = ItemSectionBinding.inflate(LayoutInflater.from(group.getContext()), group);
        boolean selection = this.showSelection;
        boolean seekBar = this.showSeekBar;
        LinkedHashMap map = this.soundHolders;
        return new SectionViewHolder(binding, selection, seekBar, map);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SectionViewHolder holder = (SectionViewHolder) viewHolder;
        Section section = (Section)this.getItem(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(section, "section");
        MutableLiveData<SoundEvent> event = this.events;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        holder.binding.categoryName.setText(section.soundCategory.title);
        ItemSectionBinding binding = holder.binding;
        // A new three-column grid layout manager is set on each bind, so a recycled row never
        // keeps the layout manager from its previous section.
        binding.soundList.setLayoutManager(new GridLayoutManager(binding.root.getContext(), 3));
        // A new nested adapter replaces any previous one on each bind, so a recycled row drops the
        // adapter of the section it showed before.
        SoundAdapter soundAdapter = holder.adapter = new SoundAdapter(event, holder.showSelection, holder.showSeekBar, holder.soundHolders);
        holder.binding.soundList.setAdapter(soundAdapter);
        SoundAdapter adapter = holder.adapter;
        // The adapter cannot be null right after the assignment above. This check reproduces
        // Kotlin's guard for reading an uninitialized late-set property.
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.submitList(section.items);
    }
}
