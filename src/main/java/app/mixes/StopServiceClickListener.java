/*
 * Click handler that sends ACTION_STOP_SERVICE through the fragment's sendServiceAction and
 * ignores which view was clicked.
 */
package app.mixes;

import android.view.View;

import com.elnovo.gigihadid_wallpaper.ui.mixes.MixesFragment;

public final class StopServiceClickListener implements View.OnClickListener {

    public final MixesFragment fragment;

    public StopServiceClickListener(MixesFragment
            fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.sendServiceAction("ACTION_STOP_SERVICE");
    }
}
