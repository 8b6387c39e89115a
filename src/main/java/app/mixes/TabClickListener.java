/*
 * Click handler bound to one tab: any click on its view selects that tab, so the tab layout's
 * selection listeners run.
 */
package app.mixes;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabClickListener implements View.OnClickListener {

    public final TabLayout.Tab tab;

    public TabClickListener(TabLayout.Tab tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        this.tab.select();
    }
}
