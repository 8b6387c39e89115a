/*
 * Opens the timer setup screen from the player through its navigation action, passing an empty
 * Bundle and no navigation options.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.shared.AppUtils;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.ui.player.PlayerFragment;

public final class SetTimerClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public SetTimerClickListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public final void onClick(View view) {
        PlayerFragment playerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        // The action id must belong to the graph of the fragment's current NavController, or
        // navigate throws.
        AppUtils.findNavController(playerFragment).navigate(R.id.action_playerFragment_to_setTimerFragment, new Bundle(), null);
    }
}
