/*
 * Switches the player between the timer text and its placeholder on each boolean value. On true,
 * it also restarts a looping sweep of the progress ring and starts showing time-left updates
 * through one shared StatusTextObserver. On false, only the visibility of the text and placeholder
 * is swapped.
 */
package app.ui.listeners;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.PlayerFragmentBinding;

import com.elnovo.gigihadid_wallpaper.service.TimerService;
import com.elnovo.gigihadid_wallpaper.ui.player.PlayerFragment;
import com.elnovo.gigihadid_wallpaper.utils.CircularProgressView;

import java.util.Objects;

import utils.PercentageUpdateListener;

public final class TimerVisibilityObserver implements Observer {
    public final PlayerFragment fragment;
    /** The ring's animator that the last true value started. */
    public ValueAnimator animator;
    /** One time-left observer per view, so observing it again adds no second one. */
    public final StatusTextObserver statusObserver;

    public TimerVisibilityObserver(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
        this.statusObserver = new StatusTextObserver(playerFragment);
    }

    @Override
    public final void onChanged(Object obj) {
        PlayerFragment playerFragment = this.fragment;
        Boolean visible = (Boolean) obj;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        // Throws on a null value before the unboxing in the if below.
        Intrinsics.checkNotNullExpressionValue(visible, "it");
        if (visible) {
            PlayerFragmentBinding binding = playerFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.timerText.setVisibility(View.VISIBLE);
            binding.timerPlaceholder.setVisibility(View.GONE);
            CircularProgressView progressView = binding.timerProgress;
            Objects.requireNonNull(progressView);
            // A timer shown again replaces the earlier animator, so one runs.
            if (this.animator != null) {
                this.animator.cancel();
            }
            // The holder has no target object, so the value reaches the ring only through the
            // update listener added below.
            PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("percentage", 0.0F, 100.0F);
            ValueAnimator animator = this.animator = new ValueAnimator();
            animator.setValues(holder);
            // Each sweep from 0 to 100 takes 4000 ms. With 9999 repeats that gives 10000 sweeps,
            // about 40,000 seconds in total.
            animator.setDuration(4000L);
            animator.setRepeatCount(9999);
            animator.addUpdateListener(new PercentageUpdateListener(progressView));
            animator.start();
            // The observer is bound to the view lifecycle, so it is removed when the view is
            // destroyed.
            TimerService.timeLeft.observe(playerFragment.getViewLifecycleOwner(), this.statusObserver);
        } else {
            PlayerFragmentBinding binding = playerFragment.binding;
            Intrinsics.checkNotNull(binding);
            // The timer text and placeholder swap back. The animator and the time-left observer
            // are not touched here.
            binding.timerText.setVisibility(View.GONE);
            binding.timerPlaceholder.setVisibility(View.VISIBLE);
        }
    }
}
