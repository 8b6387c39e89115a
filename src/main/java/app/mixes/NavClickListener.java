/*
 * Click handler whose fixed type picks one of two actions. Type 0 opens the player screen from the
 * mixes fragment. Any other type opens a fixed web address from the settings fragment through a
 * VIEW intent.
 */
package app.mixes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.service.PlayerService;
import com.elnovo.gigihadid_wallpaper.ui.mixes.MixesFragment;
import com.elnovo.gigihadid_wallpaper.ui.settings.SettingsFragment;

import app.shared.AppUtils;

public final class NavClickListener implements View.OnClickListener {

    public final int type;

    public final Fragment fragment;

    public NavClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0:
                // The cast throws ClassCastException unless a type 0 listener was built with a
                // MixesFragment.
                MixesFragment mixes = (MixesFragment)this.fragment;
                Bundle args = new Bundle();
                // The player receives PlayerService.currentMixId as read at click time, with false
                // under IS_START_PLAYING_ARG.
                args.putLong("MIX_ID_KEY", PlayerService.currentMixId);
                args.putBoolean("IS_START_PLAYING_ARG", false);
                AppUtils.findNavController(mixes).navigate(R.id.action_navigation_mixes_to_playerFragment, args, null);
                break;
            // Every type other than 0 lands here, so the fragment must then be a SettingsFragment
            // or the cast throws.
            default:
                Fragment settings = (SettingsFragment)this.fragment;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                settings.startActivity(intent);
        }
    }
}
