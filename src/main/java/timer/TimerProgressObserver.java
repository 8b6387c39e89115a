/*
 * Writes each remaining time from the observed timer into the Sounds tab label as hh:mm:ss.
 */
package timer;

import androidx.lifecycle.Observer;

import com.elnovo.gigihadid_wallpaper.ui.sounds.SoundsFragment;

import databinding.SoundsFragmentBinding;
import time.TimeValue;

/**
 * Shows the sleep timer's time left on the Sounds tab's timer label while the view exists.
 */
public final class TimerProgressObserver implements Observer<TimeValue> {
    public final SoundsFragment fragment;

    public TimerProgressObserver(SoundsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(TimeValue timeLeft) {
        SoundsFragmentBinding binding = fragment.binding;
        // A null binding means the view is gone; a null time leaves the label showing its last
        // text.
        if (binding != null && timeLeft != null) {
            binding.timerText.setText(timeLeft.toString());
        }
    }
}
