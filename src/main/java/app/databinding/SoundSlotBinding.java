/*
 * Wraps one view already inflated from sound_slot, keeping the view and its icon.
 * PlayerFragmentBinding creates five of these.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.elnovo.gigihadid_wallpaper.R;

/**
 * View binding of layout sound_slot: one sound's icon on the player screen.
 */
public final class SoundSlotBinding {
    public final View container;
    public final ImageView icon;

    /**
     * The lookup searches only inside this slot, so each slot finds its own slot_icon even though
     * all five share the id.
     */
    private SoundSlotBinding(View root) {
        this.container = root;
        this.icon = root.findViewById(R.id.slot_icon);
    }

    public static SoundSlotBinding bind(View root) {
        return new SoundSlotBinding(root);
    }
}
