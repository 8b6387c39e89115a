/*
 * Wraps an item_volume view and resolves its icon, label, volume bar and mute icon once. The
 * constructor is public so that a view already inflated can be wrapped, as DialogMixBinding does
 * for its system volume row. inflate serves list rows such as those of MixAdapter.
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
 * View binding of layout item_volume: an icon, a label and a volume bar.
 */
public final class ItemVolumeBinding {
    public final View root;
    public final ImageView icon;
    public final TextView volumeLabel;
    public final SeekBar seekBar;
    public final ImageView muteIcon;

    public ItemVolumeBinding(View root) {
        this.root = root;
        this.icon = root.findViewById(R.id.icon);
        this.volumeLabel = root.findViewById(R.id.volume_label);
        this.seekBar = root.findViewById(R.id.seek_bar);
        this.muteIcon = root.findViewById(R.id.mute_icon);
    }

    public static ItemVolumeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only sets the layout params.
        return new ItemVolumeBinding(inflater.inflate(R.layout.item_volume, parent, false));
    }
}
