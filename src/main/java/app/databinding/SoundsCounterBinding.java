/*
 * Wraps the already inflated sounds_counter view and its count text. PlayerFragmentBinding creates
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.elnovo.gigihadid_wallpaper.R;

/**
 * View binding of layout sounds_counter: the number of sounds in the mix.
 */
public final class SoundsCounterBinding {
    public final View root;
    public final TextView countText;

    /**
     * count_text is searched only inside this view, so another view with the same id elsewhere on
     * the screen is never picked up.
     */
    private SoundsCounterBinding(View root) {
        this.root = root;
        this.countText = root.findViewById(R.id.count_text);
    }

    public static SoundsCounterBinding bind(View root) {
        return new SoundsCounterBinding(root);
    }
}
