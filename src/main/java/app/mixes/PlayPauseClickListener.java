package app.mixes;

import android.view.View;

import com.elnovo.gigihadid_wallpaper.ui.mixes.MixesFragment;

public final class PlayPauseClickListener implements View.OnClickListener {

    public final MixesFragment fragment;

    public PlayPauseClickListener(MixesFragment
            fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The action string must match what the service handles. It is the same string
        // PlayPauseOrPolicyClickListener sends for type 0.
        this.fragment.sendServiceAction("ACTION_PLAY_OR_PAUSE_ALL_SOUNDS");
    }
}
