/*
 * Wraps an inflated category row and looks up its title and list views once, so a holder can keep
 * the binding instead of searching on every bind.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnovo.gigihadid_wallpaper.R;

/**
 * View binding of layout item_section: one category row of the Sounds tab.
 */
public final class ItemSectionBinding {
    public final RelativeLayout root;
    public final TextView categoryName;
    public final RecyclerView soundList;

    /**
     * Both views are searched inside this root only, and a field is null if the layout lacks that
     * id.
     */
    private ItemSectionBinding(RelativeLayout root) {
        this.root = root;
        this.categoryName = root.findViewById(R.id.category_name);
        this.soundList = root.findViewById(R.id.sound_list);
    }

    public static ItemSectionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the row is attached
        // later; the cast requires the layout's root element to be a RelativeLayout.
        return new ItemSectionBinding((RelativeLayout) inflater.inflate(R.layout.item_section, parent, false));
    }
}
