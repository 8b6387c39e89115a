/*
 * Acts as one click handler for two screens, chosen by the type number given at construction. Type
 * 0 passes the play-or-pause-all action string to the mixes screen's sendServiceAction, and any
 * other value opens the settings policy address through an ACTION_VIEW intent. The listener holds
 * the fragment for its whole lifetime and casts it only when a click arrives.
 */
package app.mixes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.ui.mixes.MixesFragment;
import com.elnovo.gigihadid_wallpaper.ui.settings.SettingsFragment;

public final class PlayPauseOrPolicyClickListener implements View.OnClickListener {

    public final int type; public final Fragment fragment;

    public PlayPauseOrPolicyClickListener(Fragment fragment, int type) {
        this.type = type; this.fragment = fragment;
    }

    /**
     * Type 0 needs a MixesFragment and any other type a SettingsFragment. The wrong fragment class
     * throws ClassCastException on click, not at construction.
     */
    @Override public final void onClick(View view) {
        switch (type) {
            case 0: { ((MixesFragment) this
                    .fragment).sendServiceAction("ACTION_PLAY_OR_PAUSE_ALL_SOUNDS");
                break;
            }

            default: {
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the view intent.
                Fragment settings = (SettingsFragment) fragment;
                // The policy address comes from string resources, so it can change without
                // touching this code.
                settings.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(settings.getString(R.string.settings_policy_url))));
                break;
            }
        }
    }
}
