/*
 * Checks TimerService under Robolectric: each test starts it with a duration intent, moves the
 * main looper's clock forward, and reads the static running and timeLeft values it publishes. The
 * tests cover the countdown, the stop at zero and cancellation by Off.
 */
package com.elnovo.gigihadid_wallpaper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import time.TimeValue;
import timer.TimerDuration;

@RunWith(RobolectricTestRunner.class)
public class TimerServiceTest {
    // Leaves the timer as after it ran out, for later tests.
    @After
    public void close() {
        TimerService.running.setValue(false);
        // Koin's global context holds one started instance, so stopping it lets the next test's
        // application start again.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Start ids 1 and 2 in the tests mark a first command and a repeat command to the same
     * service.
     */
    private static Intent start(TimerDuration time) {
        return new Intent(RuntimeEnvironment.getApplication(), TimerService.class)
                .setAction("ACTION_START_TIMER").putExtra("EXTRA_TIME", time);
    }

    private static void pass(int seconds) {
        // idleFor moves the main looper's clock and runs every task falling due, so the service's
        // ticks fire as if that time had passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void countsTheChosenTimeDownOnceASecond() {
        Robolectric.buildService(TimerService.class, start(TimerDuration.Minutes10.INSTANCE)).create().startCommand(0, 1);
        assertEquals(TimeValue.of(0, 10), TimerService.timeLeft.getValue());
        assertEquals(Boolean.TRUE, TimerService.running.getValue());
        pass(2);
        // From of(0, 10), two seconds give of(0, 9, 58): one second comes off per tick.
        assertEquals(TimeValue.of(0, 9, 58), TimerService.timeLeft.getValue());
    }

    @Test
    public void atZeroTheTimerStopsRunning() {
        ServiceController<TimerService> service = Robolectric.buildService(TimerService.class,
                start(new TimerDuration.Value(TimeValue.of(0, 0, 2)))).create().startCommand(0, 1);
        pass(1);
        assertEquals(Boolean.TRUE, TimerService.running.getValue());
        pass(1);
        assertEquals(TimeValue.of(0), TimerService.timeLeft.getValue());
        assertEquals(Boolean.FALSE, TimerService.running.getValue());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void offCancelsARunningTimer() {
        ServiceController<TimerService> service = Robolectric.buildService(TimerService.class,
                start(TimerDuration.Hour1.INSTANCE)).create().startCommand(0, 1);
        service.withIntent(start(TimerDuration.Off.INSTANCE)).startCommand(0, 2);
        assertEquals(Boolean.FALSE, TimerService.running.getValue());
        // Five idle seconds leave the hour untouched, so Off halts the ticks as well as the flag.
        pass(5);
        assertEquals(TimeValue.of(1, 0), TimerService.timeLeft.getValue());
    }
}
