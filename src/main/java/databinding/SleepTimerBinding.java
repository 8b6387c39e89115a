/*
 * Holds the sleep-timer screen's root and its time label, into which RemainingTimeObserver writes
 * hh:mm:ss on each change.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of fragment_sleep_timer that SleepTimerFragment uses. */
public final class SleepTimerBinding {
    public final RelativeLayout root;
    public final TextView timerTv;

    public SleepTimerBinding(RelativeLayout root, TextView timerTv) {
        this.root = root;
        this.timerTv = timerTv;
    }
}
