/*
 * Binds a fixed list of sounds to RecyclerView rows. Each bind records the row's position under
 * the sound's id in SoundAdapterCache, then fills the title, icon, selection background and volume
 * seek bar. It also attaches a seek and a click listener that carry that sound and the shared
 * event LiveData, so row actions reach whoever observes the event.
 */
package app.mixsounds;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemSoundBinding;
import com.elnovo.gigihadid_wallpaper.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.preference.PreferenceManager;
import app.sounds.SoundEvent;
import app.model.Sound;

import java.util.List;

public final class SoundAdapter extends RecyclerView.Adapter {
    public final MutableLiveData<SoundEvent> event;
    /**
     * When false, every row's seek bar ends GONE, whatever the selection branch set.
     */
    public final boolean showProgress;
    /**
     * When false, the background is never set here, so a recycled row keeps the one its last bind
     * gave it.
     */
    public final boolean showSelection;
    /**
     * The constructor keeps the list it is given rather than a copy, so item count and positions
     * follow that list directly.
     */
    public final List<Sound> sounds;

    public SoundAdapter(List<Sound> sounds, MutableLiveData<SoundEvent> event, boolean showSelection, boolean showProgress) {
        this.sounds = sounds;
        this.event = event;
        this.showSelection = showSelection;
        this.showProgress = showProgress;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.sounds.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SoundItemViewHolder itemHolder = (SoundItemViewHolder) holder;
        String string = Intrinsics.stringPlus("onBindViewHolder: ", this.sounds);
        Intrinsics.checkNotNullParameter(string, "message");
        Sound sound = this.sounds.get(i);
        MutableLiveData<SoundEvent> event = this.event;
        boolean showSelection = this.showSelection;
        boolean showProgress = this.showProgress;
        Intrinsics.checkNotNullParameter(sound, "sound");
        Intrinsics.checkNotNullParameter(event, "event");
        // A later bind of the same sound id, for example after scrolling, overwrites the earlier
        // position in the shared cache.
        SoundAdapterCache.soundPositions.put(sound.id, itemHolder.getAdapterPosition());

        itemHolder.binding.title.setText(sound.title);
        // The seek bar starts hidden on each bind and is shown only for a selected sound when
        // showSelection is on.
        itemHolder.binding.seekbarVolume.setVisibility(View.INVISIBLE);

        Context ctx = itemHolder.binding.root.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "binding.root.context");
        PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("is_premium", false);

        itemHolder.binding.lockIcon.setVisibility(View.GONE);
        // Example: showSelection true, sound.selected true and showProgress false give the seek
        // bar VISIBLE here and then GONE below, with the bg_item_sound_sel background.
        if (showSelection) {
            View root;
            Resources resources;
            int background;
            if (sound.selected) {
                itemHolder.binding.seekbarVolume.setVisibility(View.VISIBLE);
                root = itemHolder.binding.root;
                resources = root.getResources();
                background = R.drawable.bg_item_sound_sel;
            } else {
                itemHolder.binding.seekbarVolume.setVisibility(View.INVISIBLE);
                root = itemHolder.binding.root;
                resources = root.getResources();
                background = R.drawable.bg_item_sound;
            }
            // A null theme loads the drawable without theme attributes.
            root.setBackground(resources.getDrawable(background, null));
        }
        // This runs after the selection branch so that it overrides a VISIBLE set there.
        if (!showProgress) {
            itemHolder.binding.seekbarVolume.setVisibility(View.GONE);
        }
        // The previous sound's listener is dropped first, so the new value does not reach it.
        itemHolder.binding.seekbarVolume.setOnSeekBarChangeListener(null);
        itemHolder.binding.seekbarVolume.setProgress(sound.volume);
        // A new listener is made on each bind, so seek changes report the sound bound now and not
        // one that a recycled row showed before.
        itemHolder.binding.seekbarVolume.setOnSeekBarChangeListener(new VolumeSeekListener(sound, event));
        // The click listener is likewise tied to this bind's sound and event.
        itemHolder.binding.root.setOnClickListener(new StartSoundClickListener(event, sound));
        itemHolder.binding.soundIcon.setImageResource(sound.icon);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each new holder gets its own inflated binding; its content is filled later in
        // onBindViewHolder.
        return new SoundItemViewHolder(ItemSoundBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
