/*
 * Inflates fragment_mixes and looks up each view the Mixes tab uses once, keeping them in public
 * final fields. The constructor is private, so inflate is the only way to build one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.elnovo.gigihadid_wallpaper.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout fragment_mixes: the Mixes tab.
 */
public final class MixesBinding {
    public final View root;
    public final View feedBackground;
    public final TextView timerLabel;
    public final TabLayout tabLayout;
    public final ViewPager2 mixVp;
    public final View nowPlaying;
    public final View playPauseBtn;
    public final View stopBtn;

    /**
     * findViewById returns null for an id absent from the layout, and these fields keep that null
     * without checking.
     */
    private MixesBinding(View root) {
        this.root = root;
        this.feedBackground = root.findViewById(R.id.feed_background);
        this.timerLabel = root.findViewById(R.id.timer_label);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.mixVp = root.findViewById(R.id.mix_vp);
        this.nowPlaying = root.findViewById(R.id.now_playing);
        this.playPauseBtn = root.findViewById(R.id.play_pause_btn);
        this.stopBtn = root.findViewById(R.id.stop_btn);
    }

    /**
     * When parent is non-null and attachToParent is true, LayoutInflater.inflate returns the
     * parent rather than the inflated layout. The parent then becomes root and the search scope
     * for every lookup.
     */
    public static MixesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MixesBinding(inflater.inflate(R.layout.fragment_mixes, parent, attachToParent));
    }
}
