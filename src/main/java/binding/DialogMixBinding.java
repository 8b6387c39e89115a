/*
 * Binds the custom-mix dialog layout, looking up its close control, system volume row and sound
 * list once, at inflation.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnovo.gigihadid_wallpaper.R;

/**
 * View binding of layout dialog_mix: the custom-mix sheet.
 */
public final class DialogMixBinding {
    public final View root;
    public final View closeTv;
    public final ItemVolumeBinding systemVolume;
    public final RecyclerView recyclerView;

    private DialogMixBinding(View root) {
        this.root = root;
        this.closeTv = root.findViewById(R.id.close_tv);
        // The system_volume view is handed to ItemVolumeBinding, which finds its icon, label, bar
        // and mute icon inside it, so that view must carry the ids of item_volume.
        this.systemVolume = new ItemVolumeBinding(root.findViewById(R.id.system_volume));
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static DialogMixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogMixBinding(inflater.inflate(R.layout.dialog_mix, parent, attachToParent));
    }
}
