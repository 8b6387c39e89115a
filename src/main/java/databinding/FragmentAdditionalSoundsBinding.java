/*
 * Inflates fragment_additional_sounds and holds the views AdditionalSoundsFragment uses: back and
 * done buttons, the grid of playing sounds and the category list. Each is looked up once, right
 * after inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnovo.gigihadid_wallpaper.R;

/**
 * View binding of layout fragment_additional_sounds: editing a mix's sounds.
 */
public final class FragmentAdditionalSoundsBinding {
    public final View root;
    public final View backButton;
    public final View doneButton;
    public final RecyclerView playingList;
    public final RecyclerView recyclerView;

    private FragmentAdditionalSoundsBinding(View root) {
        this.root = root;
        // A plain View is enough here, because the fragment only sets click listeners on the two
        // buttons.
        this.backButton = root.findViewById(R.id.back_button);
        this.doneButton = root.findViewById(R.id.done_button);
        // The fragment gives this list a three-column GridLayoutManager. recyclerView gets a
        // LinearLayoutManager.
        this.playingList = root.findViewById(R.id.playing_list);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * The fragment passes false, because the fragment manager attaches the returned root itself.
     */
    public static FragmentAdditionalSoundsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentAdditionalSoundsBinding(inflater.inflate(R.layout.fragment_additional_sounds, parent, attachToParent));
    }
}
