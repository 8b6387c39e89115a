/*
 * Inflates the Sounds tab and looks up its list, timer label, play button and custom-mix button
 * once; TimerProgressObserver later writes the time left into timerText through the fragment's
 * binding field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnovo.gigihadid_wallpaper.R;

/**
 * View binding of layout sounds_fragment: the Sounds tab.
 */
public final class SoundsFragmentBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final TextView timerText;
    public final ImageView playButton;
    /**
     * Typed as plain View, so whatever widget the layout uses here exposes only View methods.
     */
    public final View customMixButton;

    private SoundsFragmentBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.timerText = root.findViewById(R.id.timer_text);
        this.playButton = root.findViewById(R.id.play_button);
        this.customMixButton = root.findViewById(R.id.custom_mix_button);
    }

    public static SoundsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent rather than the inflated layout,
        // so root then holds parent; the lookups still succeed because they search below it.
        return new SoundsFragmentBinding(inflater.inflate(R.layout.sounds_fragment, parent, attachToParent));
    }
}
