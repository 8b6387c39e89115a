/*
 * Routes a tap to one of two navigation actions, chosen by the index passed with the fragment.
 * Each branch casts the stored fragment to the type its action starts from, then navigates with an
 * empty Bundle and no options.
 */
package app.bedtime;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.shared.AppUtils;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.ui.settings.SettingsFragment;
import com.elnovo.gigihadid_wallpaper.ui.timer.SetTimerFragment;

import kotlin.jvm.internal.Intrinsics;

// index 0 navigates from the settings screen, any other value from the timer screen
public final class NavigationClickListener implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {
                // The cast throws ClassCastException if index 0 is paired with anything other than
                // a SettingsFragment. The default branch has the same rule for SetTimerFragment.
                SettingsFragment settingsFragment = (SettingsFragment) fragment;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                AppUtils.findNavController(settingsFragment).navigate(R.id.action_navigation_settings_to_bedtimeReminderFragment, new Bundle(), null);
                return;
            }
            default: {
                SetTimerFragment setTimerFragment = (SetTimerFragment) fragment;
                Intrinsics.checkNotNullParameter(setTimerFragment, "this$0");
                AppUtils.findNavController(setTimerFragment).navigate(R.id.action_setTimerFragment_to_timerDialog, new Bundle(), null);
                return;
            }
        }
    }

    /**
     * The arguments come as fragment then index, the reverse of the field order.
     */
    public NavigationClickListener(Fragment fragment, int index) {
        super();
        this.index = index;
        this.fragment = fragment;
    }
}
