/*
 * Holds the set-timer screen's views as the caller passes them in; TimeObserver writes the chosen
 * hh:mm or the Off text into timerSettime.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of fragment_set_timer that SetTimerFragment uses. */
public final class SetTimerBinding {
    public final RelativeLayout root;
    public final TextView applyBtn;
    public final ImageView closeBtn;
    /**
     * Typed as LinearLayout, so only View and ViewGroup methods apply to it, not text.
     */
    public final LinearLayout timerBtn;
    public final TextView timerSettime;

    public SetTimerBinding(RelativeLayout root, TextView applyBtn, ImageView closeBtn, LinearLayout timerBtn, TextView timerSettime) {
        this.root = root;
        this.applyBtn = applyBtn;
        this.closeBtn = closeBtn;
        this.timerBtn = timerBtn;
        this.timerSettime = timerSettime;
    }
}
