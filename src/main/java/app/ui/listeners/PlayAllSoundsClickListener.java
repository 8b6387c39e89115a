package app.ui.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.elnovo.gigihadid_wallpaper.ui.player.PlayerFragment;

public final class PlayAllSoundsClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public PlayAllSoundsClickListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerFragment playerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        // Sends the toggle with no sound, so it covers all sounds. This is the same action that
        // MixSoundsOrPlayClickListener sends while the sounds launcher is active.
        playerFragment.sendAction("ACTION_PLAY_OR_PAUSE_ALL_SOUNDS", null);
    }
}
