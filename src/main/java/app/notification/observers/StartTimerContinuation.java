package app.notification.observers;

import com.elnovo.gigihadid_wallpaper.service.TimerService;

import g1.a0_2;

import java.util.Objects;

import od.d_2;

import qd.e_2;
import qd.h_2;

import time.TimeValue;

import kotlin.jvm.functions.p_2;

/**
 * Coroutine step of the timer start: publishes each emitted time and marks the timer
 * as no longer running once the time reaches zero.
 */
@e_2(
        c = "com.elnovo.gigihadid_wallpaper.service.TimerService$startTimer$1",
        f = "TimerService.kt",
        l = {},
        m = "invokeSuspend")

public final class StartTimerContinuation extends h_2 implements p_2 {

    public StartTimerContinuation(d_2<? super StartTimerContinuation> continuation) {
        super(continuation);
    }

    public Object value;

    // Casts obj to TimeValue, so any other type throws ClassCastException; it runs a fresh step
    // for that time at once and returns the unit value.
    @Override
    public final Object g(Object obj, Object obj2) {
        TimeValue event = (TimeValue) obj;
        d_2 continuation2 = (d_2) obj2;
        StartTimerContinuation continuation3 = new StartTimerContinuation(continuation2);
        continuation3.value = event;
        md.h_2 unit = md.h_2.a;
        continuation3.i(unit);
        return unit;
    }

    @Override
    public final d_2<md.h_2> a(Object object, d_2<?> continuation) {
        // Builds a fresh step that holds the value but does not run it.
        StartTimerContinuation continuation2 = new StartTimerContinuation((d_2) continuation);
        continuation2.value = object;
        return (d_2<md.h_2>) (d_2) continuation2;
    }

    @Override
    public final Object i(Object object) {
        TimeValue event;
        a0_2.j(object);
        event = (TimeValue) this.value;

        // The time is passed to countdown before running is set to false, so the zero value goes
        // out first.
        TimerService.countdown.j(event);

        // A null time does not equal zero and leaves running unchanged.
        if(Objects.equals(event, TimeValue.of(0))) {
            TimerService.running.j(false);
        }
        return md.h_2.a;
    }
}
