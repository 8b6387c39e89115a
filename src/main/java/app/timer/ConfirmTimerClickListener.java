package app.timer;

import android.view.View;

import com.elnovo.gigihadid_wallpaper.ui.timer.TimerDialog;

import com.google.android.material.timepicker.MaterialTimePicker;

import ff.g_2;

import s3.i;

import vd.m_2;

public final class ConfirmTimerClickListener implements View.OnClickListener {
    public final TimerDialog dialog;
    public final m_2 isDismiss;
    public final MaterialTimePicker picker;

    public ConfirmTimerClickListener(TimerDialog timerDialog, MaterialTimePicker picker, m_2 isDismiss) {
        this.dialog = timerDialog;
        this.picker = picker;
        this.isDismiss = isDismiss;
    }

    @Override
    public final void onClick(View view) {
        TimerDialog timerDialog = this.dialog;
        MaterialTimePicker picker = this.picker;
        m_2 isDismiss = this.isDismiss;
        int defaultValue = TimerDialog.DEFAULT_VALUE;
        i.f(timerDialog, "this$0");
        i.f(picker, "$picker");
        i.f(isDismiss, "$isDismiss");
        // The chosen time reaches the view model before the dialog closes, so observers get it
        // first.
        timerDialog.getViewModel().setTime(new TimerTime.Value(g_2.H(picker.t0(), picker.T0.e)));
        // Set before dismissal, so anything reading the flag while the dialog closes already sees
        // true.
        isDismiss.a = true;
        timerDialog.o0(false, false);
    }
}
