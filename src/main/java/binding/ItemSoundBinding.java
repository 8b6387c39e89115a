/*
 * Inflates one sound tile and keeps direct references to its icon, title, volume bar and lock
 * icon, so callers look them up only once.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnovo.gigihadid_wallpaper.R;

/**
 * View binding of layout item_sound: one sound tile of the mix-sounds screen.
 */
public final class ItemSoundBinding {
    public final View root;
    public final ImageView soundIcon;
    public final TextView title;
    public final SeekBar seekbarVolume;
    public final ImageView lockIcon;

    private ItemSoundBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so a missing view shows up later
        // as a null field and not as an error here.
        this.soundIcon = root.findViewById(R.id.sound_icon);
        this.title = root.findViewById(R.id.title);
        this.seekbarVolume = root.findViewById(R.id.seekbar_volume);
        this.lockIcon = root.findViewById(R.id.lock_icon);
    }

    public static ItemSoundBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ItemSoundBinding(inflater.inflate(R.layout.item_sound, parent, false));
    }
}
