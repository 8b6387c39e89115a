/*
 * Sends a click on to the host activity's back-press handling.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.elnovo.gigihadid_wallpaper.ui.player.PlayerFragment;

public final class BackPressClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public BackPressClickListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // requireActivity throws IllegalStateException if the fragment is not attached.
        owner.requireActivity().onBackPressed();
    }
}
