/*
 * Shows a submitted list of sounds, diffed by id, as selectable rows. Each bind stores the adapter
 * and the row position under the sound's id in a shared map. It then sets the name, icon,
 * selection background, marker icon and volume seek bar. The row's listeners send that sound
 * through the events LiveData.
 */
package app.sounds;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.elnovo.gigihadid_wallpaper.R;

import java.util.Map;

import app.model.Sound;
import databinding.SoundItemBinding;

public final class SoundAdapter extends ListAdapter {
    /**
     * Holds only the binding of the most recently created holder; each row's own binding lives in
     * its SoundViewHolder.
     */
    public SoundItemBinding binding;
    public final MutableLiveData<SoundEvent> events;
    public final boolean showSelection;
    public final boolean showSeekBar;
    /**
     * Map from sound id to the adapter and position that last bound it; rebinding replaces an
     * entry, and this class never removes one.
     */
    public final Map<Long, SoundHolderData> soundHolders;

    public SoundAdapter(MutableLiveData<SoundEvent> events, boolean showSelection, boolean showSeekBar, Map<Long, SoundHolderData> map) {
        // Rows match by sound id, and a row is rebound when any value of its Sound differs.
        super(new SoundDiffCallback());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "mapSoundIdToSoundHolderData");
        this.events = events;
        this.showSelection = showSelection;
        this.showSeekBar = showSeekBar;
        this.soundHolders = map;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        this.binding = SoundItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        SoundItemBinding itemBinding = this.binding;
        if (itemBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return new SoundViewHolder(itemBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SoundViewHolder holder = (SoundViewHolder) viewHolder;
        // getItem reads from the list most recently submitted to the ListAdapter, so the position
        // is valid only for that list.
        this.soundHolders.put(((Sound)this.getItem(position)).id, new SoundHolderData(this, position));
        Object item = this.getItem(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        Sound sound = (Sound) item;
        MutableLiveData<SoundEvent> event = this.events;
        boolean selection = this.showSelection;
        boolean seekBar = this.showSeekBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        Context context = holder.binding.root.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        // the premium flag is read but its value is not used
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_premium", false);
        holder.binding.soundName.setText(sound.title);
        // The reset comes first so a recycled view never keeps another sound's state.
        holder.binding.volumeSeekBar.setVisibility(View.INVISIBLE);
        holder.binding.premiumIcon.setVisibility(View.GONE);
        // When this is off, unselectedIcon and the background are not touched, so a recycled row
        // keeps the state its last bind left.
        if (selection) {
            View root;
            Resources resources;
            int background;
            // Example: a selected sound shows the seek bar and the bg_item_sound_sel background
            // and hides unselectedIcon; an unselected sound does the opposite with bg_item_sound.
            if (sound.selected) {
                holder.binding.volumeSeekBar.setVisibility(View.VISIBLE);
                holder.binding.unselectedIcon.setVisibility(View.GONE);
                root = holder.binding.root;
                resources = root.getResources();
                background = R.drawable.bg_item_sound_sel;
            } else {
                holder.binding.volumeSeekBar.setVisibility(View.INVISIBLE);
                holder.binding.unselectedIcon.setVisibility(View.VISIBLE);
                root = holder.binding.root;
                resources = root.getResources();
                background = R.drawable.bg_item_sound;
            }
            root.setBackground(resources.getDrawable(background, null));
        }
        // This runs last so it overrides the VISIBLE set for a selected sound.
        if (!seekBar) {
            holder.binding.volumeSeekBar.setVisibility(View.GONE);
        }
        // Progress is set with no listener attached, so neither the sound this row showed before
        // nor this bind's own sound is changed by the initial value.
        holder.binding.volumeSeekBar.setOnSeekBarChangeListener(null);
        holder.binding.volumeSeekBar.setProgress(sound.volume);
        holder.binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(sound, event));
        // Unlike the seek listener, the click listener also receives the holder.
        holder.binding.root.setOnClickListener(new SoundClickListener(event, sound, holder));
        holder.binding.soundIcon.setImageResource(sound.icon);
    }
}
