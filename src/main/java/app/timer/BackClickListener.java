/*
 * Click handler that sends the host activity a back press for the given set-timer fragment, so the
 * button acts like the system back key.
 */
package app.timer;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.elnovo.gigihadid_wallpaper.ui.timer.SetTimerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final SetTimerFragment fragment;

    public BackClickListener(SetTimerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity() throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        fragment.requireActivity().onBackPressed();
    }
}
