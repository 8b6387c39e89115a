/*
 * Holds the fragment and reads its binding afresh on every change, so it must observe only while
 * that binding is set, and only non-null times may be posted to it.
 */
package display;

import androidx.lifecycle.Observer;

import com.elnovo.gigihadid_wallpaper.ui.timer.SleepTimerFragment;

import time.TimeValue;

/** Shows the idle time (hh:mm:ss) on the sleep-timer screen. */
public final class RemainingTimeObserver implements Observer<TimeValue> {
    public final SleepTimerFragment fragment;

    public RemainingTimeObserver(SleepTimerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(TimeValue time) {
        fragment.binding.timerTv.setText(time.toString());
    }
}
