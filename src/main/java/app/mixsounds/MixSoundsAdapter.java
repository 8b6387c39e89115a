/*
 * Shows Sound items through ListAdapter, which diffs each submitted list against the previous one.
 * Every bind attaches a volume listener and a click listener made for the row's current sound.
 * Both listeners report through the shared event LiveData that the adapter is given at
 * construction.
 */
package app.mixsounds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.elnovo.gigihadid_wallpaper.R;

import app.model.Sound;
import app.sounds.SoundEvent;
import binding.ItemSoundBinding;

/**
 * The sounds a mix plays now, each with its volume bar; a tap on one stops it.
 */
public final class MixSoundsAdapter extends ListAdapter<Sound, RecyclerView.ViewHolder> {
    public final MutableLiveData<SoundEvent> event;

    @SuppressWarnings("unchecked")
    public MixSoundsAdapter(MutableLiveData<SoundEvent> event) {
        // SoundDiffCallback decides which rows are added, removed or changed when a new list is
        // submitted.
        super(new SoundDiffCallback());
        this.event = event;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MixSoundViewHolder(ItemSoundBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemSoundBinding binding = ((MixSoundViewHolder) viewHolder).binding;
        Sound sound = getItem(position);
        binding.title.setText(sound.title);
        binding.soundIcon.setImageResource(sound.icon);
        // Every row gets the same background, whatever the sound's selected flag is.
        binding.root.setBackgroundResource(R.drawable.bg_item_sound_sel);
        // The old listener is detached before setProgress, so the programmatic change is not
        // reported as a volume change for the sound this recycled row showed before.
        binding.seekbarVolume.setOnSeekBarChangeListener(null);
        binding.seekbarVolume.setVisibility(View.VISIBLE);
        binding.seekbarVolume.setProgress(sound.volume);
        // Fresh listeners on each bind tie the bar and the row click to the current item; a
        // recycled row never reports for its previous sound.
        binding.seekbarVolume.setOnSeekBarChangeListener(new MixVolumeSeekListener(event, sound));
        binding.seekbarVolume.setOnTouchListener(TouchPassThroughListener.INSTANCE);
        binding.root.setOnClickListener(new StopSoundClickListener(event, sound));
    }
}
