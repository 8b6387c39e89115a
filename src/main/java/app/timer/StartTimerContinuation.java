package app.timer;

import com.elnovo.gigihadid_wallpaper.service.TimerService;

import kotlin.ResultKt;

import java.util.Objects;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import time.TimeValue;

/**
 * Coroutine step of the timer start: publishes each emitted time and marks the timer
 * as no longer running once the time reaches zero.
 */
@DebugMetadata(
        c = "com.elnovo.gigihadid_wallpaper.service.TimerService$startTimer$1",
        f = "TimerService.kt",
        l = {},
        m = "invokeSuspend")

public final class StartTimerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public StartTimerContinuation(Continuation<? super StartTimerContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    public Object value;

    // Casts obj to TimeValue, so any other type throws ClassCastException; it runs a fresh step
    // for that time at once and returns the unit value.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimeValue event = (TimeValue) obj;
        Continuation continuation2 = (Continuation) obj2;
        StartTimerContinuation continuation3 = new StartTimerContinuation(continuation2);
        continuation3.value = event;
        Unit unit = Unit.INSTANCE;
        continuation3.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Builds a fresh step that holds the value but does not run it.
        StartTimerContinuation continuation2 = new StartTimerContinuation((Continuation) continuation);
        continuation2.value = object;
        return (Continuation<Unit>) (Continuation) continuation2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TimeValue event;
        ResultKt.throwOnFailure(object);
        event = (TimeValue) this.value;

        // The time is passed to timeLeft before running is set to false, so the zero value goes
        // out first.
        TimerService.timeLeft.setValue(event);

        // A null time does not equal zero and leaves running unchanged.
        if(Objects.equals(event, TimeValue.of(0))) {
            TimerService.running.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
