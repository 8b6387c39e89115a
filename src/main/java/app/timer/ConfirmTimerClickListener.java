/*
 * Click handler for a timer dialog's confirm button. It reads the hour and minute from the time
 * picker, stores them as a timer duration in the dialog's view model, sets the shared dismiss
 * flag, then closes the dialog.
 */
package app.timer;

import android.view.View;

import com.elnovo.gigihadid_wallpaper.ui.timer.TimerDialog;

import com.google.android.material.timepicker.MaterialTimePicker;

import kotlin.jvm.internal.Intrinsics;

import runtime.BooleanHolder;

import time.TimeValue;
import timer.TimerDuration;

public final class ConfirmTimerClickListener implements View.OnClickListener {
    public final TimerDialog dialog;
    public final BooleanHolder isDismiss;
    public final MaterialTimePicker picker;

    public ConfirmTimerClickListener(TimerDialog timerDialog, MaterialTimePicker picker, BooleanHolder isDismiss) {
        this.dialog = timerDialog;
        this.picker = picker;
        this.isDismiss = isDismiss;
    }

    @Override
    public final void onClick(View view) {
        TimerDialog timerDialog = this.dialog;
        MaterialTimePicker picker = this.picker;
        BooleanHolder isDismiss = this.isDismiss;
        Intrinsics.checkNotNullParameter(timerDialog, "this$0");
        Intrinsics.checkNotNullParameter(picker, "$picker");
        Intrinsics.checkNotNullParameter(isDismiss, "$isDismiss");
        // Picker values are passed in unchanged, so an hour of 1 and a minute of 30 become
        // TimeValue.of(1, 30).
        timerDialog.getViewModel().setTime(new TimerDuration.Value(TimeValue.of(picker.getHour(), picker.getMinute())));
        // Set before dismiss(), so anything reading the shared holder during the dismissal already
        // sees it as true.
        isDismiss.value = true;
        timerDialog.dismiss();
    }
}
