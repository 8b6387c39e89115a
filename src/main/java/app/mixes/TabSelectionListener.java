/*
 * Keeps the mixes screen's tab buttons and feed background in step with the selected tab. Colors
 * come from the fragment's context and the background is set through the fragment's binding, so
 * the fragment must be attached and its binding set whenever a tab changes.
 */
package app.mixes;

import android.view.View;
import android.widget.Button;

import com.google.android.material.tabs.TabLayout;
import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.ui.mixes.MixesFragment;

import app.binding.MixesBinding;

/**
 * onTabUnselected and onTabSelected paint category_btn with category_unsel and category_sel, and
 * onTabReselected does nothing. Only onTabSelected changes the feed background.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final MixesFragment fragment;

    @Override public final void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * requireContext throws IllegalStateException if the fragment has no context when a tab is
     * unselected.
     */
    @Override public final void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            Button button = customView.findViewById(R.id.category_btn);
            if (button != null) {
                // A tab without a custom view or a category_btn is skipped.
                button.setBackgroundColor(this.fragment.requireContext().getColor(R.color.category_unsel));
            }
        }
    }

    @Override public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                Button button = customView.findViewById(R.id.category_btn);
                if (button != null) {
                    button.setBackgroundColor(this.fragment.requireContext().getColor(R.color.category_sel));
                }
            }
        }

        // position stays null for a null tab, so none of the background cases below match.
        Integer position;
        if (tab == null) {
            position = null;
        } else {
            position = tab.getPosition();
        }

        // Positions 0 to 4 map in order to img_main_feed01 through img_main_feed05, so position 2
        // shows img_main_feed03. A position of 5 or more leaves the current background unchanged.
        if (position != null && position == 0) {
            // binding is read from the fragment on each call; if it is null, the background call
            // throws NullPointerException.
            MixesBinding binding = this.fragment.binding;
            binding.feedBackground.setBackgroundResource(R.drawable.img_main_feed01);
        } else if (position != null && position == 1) {
            MixesBinding binding = this.fragment.binding;
            binding.feedBackground.setBackgroundResource(R.drawable.img_main_feed02);
        } else if (position != null && position == 2) {
            MixesBinding binding = this.fragment.binding;
            binding.feedBackground.setBackgroundResource(R.drawable.img_main_feed03);
        } else if (position != null && position == 3) {
            MixesBinding binding = this.fragment.binding;
            binding.feedBackground.setBackgroundResource(R.drawable.img_main_feed04);
        } else if (position != null && position == 4) {
            MixesBinding binding = this.fragment.binding;
            binding.feedBackground.setBackgroundResource(R.drawable.img_main_feed05);
        }

    }

    public TabSelectionListener(MixesFragment fragment) {
        this.fragment = fragment;
    }
}
