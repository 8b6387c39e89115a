/*
 * Forwards a click to handleSoundClick on the PlayerFragment held since construction. If that
 * fragment was given as null, the click throws before the call is made.
 */
package app.ui.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.elnovo.gigihadid_wallpaper.ui.player.PlayerFragment;

/**
 * Does the same as MixSoundsOrPlayClickListener kind 0; PlayerObserver attaches it to each visible sound
 * slot icon.
 */
public final class MixSoundsClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public MixSoundsClickListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerFragment playerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        // The clicked view is ignored, so every icon that shares this listener triggers the same
        // call.
        playerFragment.handleSoundClick();
    }
}
