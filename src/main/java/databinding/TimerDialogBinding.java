/*
 * Carries the timer dialog's scroll root and its thirteen buttons, all handed in by the caller;
 * nothing is looked up or checked here.
 */
package databinding;

import android.widget.Button;

import androidx.core.widget.NestedScrollView;

/** The buttons of dialog_timer. */
public final class TimerDialogBinding {
    /**
     * A NestedScrollView root, so the button list can scroll when the dialog is shorter than its
     * content.
     */
    public final NestedScrollView root;
    public final Button customBtn;
    /**
     * Five hour buttons and six minute buttons, each naming one fixed span. The constructor takes
     * them in the order hours, then minutes; callers must keep that order, since every parameter
     * has the same type Button and a swap would still compile.
     */
    public final Button hour1Btn;
    public final Button hour2Btn;
    public final Button hour3Btn;
    public final Button hour4Btn;
    public final Button hour8Btn;
    public final Button minutes10Btn;
    public final Button minutes15Btn;
    public final Button minutes20Btn;
    public final Button minutes30Btn;
    public final Button minutes40Btn;
    public final Button minutes50Btn;
    public final Button offBtn;

    public TimerDialogBinding(NestedScrollView root, Button customBtn, Button hour1Btn, Button hour2Btn, Button hour3Btn,
            Button hour4Btn, Button hour8Btn, Button minutes10Btn, Button minutes15Btn, Button minutes20Btn,
            Button minutes30Btn, Button minutes40Btn, Button minutes50Btn, Button offBtn) {
        this.root = root;
        this.customBtn = customBtn;
        this.hour1Btn = hour1Btn;
        this.hour2Btn = hour2Btn;
        this.hour3Btn = hour3Btn;
        this.hour4Btn = hour4Btn;
        this.hour8Btn = hour8Btn;
        this.minutes10Btn = minutes10Btn;
        this.minutes15Btn = minutes15Btn;
        this.minutes20Btn = minutes20Btn;
        this.minutes30Btn = minutes30Btn;
        this.minutes40Btn = minutes40Btn;
        this.minutes50Btn = minutes50Btn;
        this.offBtn = offBtn;
    }
}
