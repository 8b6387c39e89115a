/*
 * Shows each time-left value in the player's timer text.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.PlayerFragmentBinding;
import time.TimeValue;

import com.elnovo.gigihadid_wallpaper.ui.player.PlayerFragment;

public final class StatusTextObserver implements Observer {
    public final PlayerFragment fragment;

    public StatusTextObserver(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PlayerFragment playerFragment = this.fragment;
        TimeValue time = (TimeValue) obj;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        // The binding is null once the fragment's view is gone, and the check below then throws.
        PlayerFragmentBinding binding = playerFragment.binding;
        Intrinsics.checkNotNull(binding);
        // The displayed text is whatever TimeValue.toString gives. A null value throws here.
        binding.timerText.setText(time.toString());
    }
}
