/*
 * Inflates one sound tile and finds its five child views by id once, so a list adapter can keep
 * the binding instead of repeating the lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnovo.gigihadid_wallpaper.R;

/**
 * View binding of layout sound_item: one sound tile of the Sounds tab.
 */
public final class SoundItemBinding {
    public final View root;
    public final ImageView soundIcon;
    public final TextView soundName;
    public final SeekBar volumeSeekBar;
    public final ImageView premiumIcon;
    public final ImageView unselectedIcon;

    /**
     * findViewById returns null for an id absent from the layout, and that null then stays in the
     * final field.
     */
    private SoundItemBinding(View root) {
        this.root = root;
        this.soundIcon = root.findViewById(R.id.sound_icon);
        this.soundName = root.findViewById(R.id.sound_name);
        this.volumeSeekBar = root.findViewById(R.id.volume_seek_bar);
        this.premiumIcon = root.findViewById(R.id.premium_icon);
        this.unselectedIcon = root.findViewById(R.id.unselected_icon);
    }

    public static SoundItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false applies the parent's layout params but does not attach the view; the
        // caller adds the row view itself.
        return new SoundItemBinding(inflater.inflate(R.layout.sound_item, parent, false));
    }
}
