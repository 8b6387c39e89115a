/*
 * Inflates item_category and looks up its title and nested RecyclerView once, so a holder can keep
 * the references and not search again on every bind.
 */
package common;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnovo.gigihadid_wallpaper.R;

/**
 * View binding of layout item_category: one category row of the mix-sounds screen.
 */
public final class ItemCategoryBinding {
    public final RelativeLayout root;
    public final TextView title;
    public final RecyclerView recycler;

    private ItemCategoryBinding(RelativeLayout root) {
        this.root = root;
        // findViewById returns null if the layout lacks the id. Nothing here checks for that.
        this.title = root.findViewById(R.id.title);
        this.recycler = root.findViewById(R.id.recycler);
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because a RecyclerView adds rows itself. The parent only supplies
        // layout params for the row's root.
        return new ItemCategoryBinding((RelativeLayout) inflater.inflate(R.layout.item_category, parent, false));
    }
}
