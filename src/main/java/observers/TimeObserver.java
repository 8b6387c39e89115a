/*
 * Turns each TimerDuration posted to the set-timer screen into its label text.
 */
package observers;

import androidx.lifecycle.Observer;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.ui.timer.SetTimerFragment;

import time.TimeValue;
import timer.TimerDuration;

/** Shows the chosen timer time (hh:mm) on the set-timer screen, or Off when there is none. */
public final class TimeObserver implements Observer<Object> {
    public final SetTimerFragment fragment;
    public final int kind;

    public TimeObserver(SetTimerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The value must be a TimerDuration, or the cast throws. Empty and Off have no time and
        // show the Off string; for Minutes15 the format gets hour 0 and minute 15, and seconds are
        // never shown.
        TimeValue time = ((TimerDuration) value).time;
        fragment.binding.timerSettime.setText(time == null ? fragment.getString(R.string.timer_off)
                : fragment.getString(R.string.time_format_short, time.hour, time.minute));
    }
}
