package app.mixes;

import android.view.View;
import android.widget.Button;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.ui.mixes.MixesFragment;
import app.model.SoundCategory;

import java.util.List;

public final class TabFactory implements TabLayoutMediator.TabConfigurationStrategy {

    public final List categories;

    public final MixesFragment fragment;

    public TabFactory(List categories,
            MixesFragment fragment) {

        this.categories = categories; this.fragment = fragment;
    }

    /**
     * Skipped while the fragment has no context. categories needs an entry for every position i, or
     * get throws.
     */
    @Override public final void onConfigureTab(TabLayout.Tab tab, int i) {
        if (fragment.getContext() != null) {
            tab.setCustomView(R.layout.item_category_tab);
            View customView = tab.getCustomView();
            // Only a tab whose custom view is set gets its category_btn labelled.
            if (customView != null) {
                customView.findViewById(R.id.category_btn).setOnClickListener(new TabClickListener(tab));
                ((Button) customView.findViewById(R.id.category_btn)).setText(((SoundCategory) categories.get(i)).title);
            }
        }
    }
}
