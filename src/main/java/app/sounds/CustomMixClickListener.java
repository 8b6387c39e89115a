/*
 * Click handler that, when pressed, asks the held sounds fragment's navigation controller to
 * follow the action from the sounds screen to the custom mix dialog, passing an empty argument
 * bundle and no navigation options.
 */
package app.sounds;

import android.os.Bundle;
import android.view.View;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.ui.sounds.SoundsFragment;

public final class CustomMixClickListener implements View.OnClickListener {
    public final SoundsFragment fragment;

    public CustomMixClickListener(SoundsFragment soundsFragment) {
        this.fragment = soundsFragment;
    }

    @Override
    public final void onClick(View view) {
        SoundsFragment soundsFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soundsFragment, "this$0");
        app.shared.AppUtils.findNavController(soundsFragment).navigate(R.id.action_navigation_sounds_to_customMixDialog, new Bundle(), null);
    }
}
