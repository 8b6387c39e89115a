/*
 * Robolectric tests that drive MainActivity's timer screens through its navigation graph. Each
 * test starts on the set-timer destination, then clicks views, idles the main looper and reads
 * state from whichever fragment the nav host shows last. The helpers depend on which screen is on
 * top: openDialog needs the set-timer screen, and viewModel() and chosen() need it back on top
 * after the dialog closes.
 */
package com.elnovo.gigihadid_wallpaper.ui.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.elnovo.gigihadid_wallpaper.DeviceHost;
import com.elnovo.gigihadid_wallpaper.MainActivity;
import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.service.TimerService;
import com.google.android.material.timepicker.MaterialTimePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.timer.TimerViewModel;
import time.TimeValue;
import timer.TimerDuration;

@RunWith(RobolectricTestRunner.class)
public class TimerScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DeviceHost host = new DeviceHost(app);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private NavController nav;

    @Before
    public void openSetTimerScreen() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // nav host and its controller exist when they are looked up below.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).setAction("ACTION_SHOW_MIX")).setup();
        activity = controller.get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fr_activity_main);
        // Navigation commits its fragment transactions through the main looper, so views of the
        // new destination only appear after idle().
        nav.navigate(R.id.setTimerFragment);
        idle();
    }

    // Leaves no screen observing the timer, and the timer as after it ran out, for later tests.
    @After
    public void close() {
        controller.destroy();
        host.destroyServices();
        TimerService.running.setValue(false);
        GlobalContext.INSTANCE.stopKoin();
    }

    private static void idle() {
        // Advances the paused main looper's clock by 100 ms and runs every task due by then;
        // anything posted with a longer delay stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Fragment shown() {
        // The nav host's child fragment manager holds the destinations, dialogs included; reduce
        // keeps the last one in the list, which is the one added most recently, and get() throws
        // if the list is empty.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fr_activity_main)
                .getChildFragmentManager().getFragments().stream().reduce((first, second) -> second).get();
    }

    private TimerViewModel viewModel() {
        // The cast fails while the dialog is on top, so call this only after the dialog has
        // closed.
        return (TimerViewModel) ((SetTimerFragment) shown()).viewModel.getValue();
    }

    private TimerDialog openDialog() {
        activity.findViewById(R.id.apply_btn).performClick();
        idle();
        return (TimerDialog) shown();
    }

    private TimeValue chosen() {
        // For TimerDuration.Off the time is null, as the custom-time test shows.
        return ((TimerDuration) viewModel().time.getValue()).time;
    }

    @Test
    public void setTimerScreenShowsTheTimeOpensTheDialogStartsTheTimerAndCloses() {
        TextView time = activity.findViewById(R.id.timer_settime);
        assertEquals("Off", time.getText().toString());
        viewModel().setTime(TimerDuration.Minutes30.INSTANCE);
        // The label follows setTime without idling; 30 minutes reads as 00:30, hours then minutes.
        assertEquals("00:30", time.getText().toString());
        openDialog();
        assertEquals(R.id.timerDialog, nav.getCurrentDestination().getId());
        nav.popBackStack();
        idle();
        activity.findViewById(R.id.timer_btn).performClick();
        idle();
        // Starting the timer pops back to the mixes screen; peekNextStartedService reads the
        // service request without removing it from the queue.
        assertEquals(R.id.navigation_mixes, nav.getCurrentDestination().getId());
        Intent started = shadowOf(app).peekNextStartedService();
        assertEquals("ACTION_START_TIMER", started.getAction());
        host.runStartedServices();
        assertEquals(TimeValue.of(0, 30), TimerService.timeLeft.getValue());
        assertEquals(Boolean.TRUE, TimerService.running.getValue());
        nav.navigate(R.id.setTimerFragment);
        idle();
        activity.findViewById(R.id.close_btn).performClick();
        idle();
        assertEquals(R.id.navigation_mixes, nav.getCurrentDestination().getId());
    }

    @Test
    public void customTimeFromThePickerAndOffClearsIt() {
        TimerDialog dialog = openDialog();
        dialog.binding.customBtn.performClick();
        idle();
        // The picker lives in the dialog's own child fragment manager under the tag TimePicker,
        // and only once idle() has run.
        MaterialTimePicker picker = (MaterialTimePicker) dialog.getChildFragmentManager().findFragmentByTag("TimePicker");
        picker.setHour(1);
        picker.setMinute(30);
        picker.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        idle();
        // Confirming 1:30 closes the dialog, so the next choice has to open a new one.
        assertEquals(TimeValue.of(1, 30), chosen());
        assertEquals(R.id.setTimerFragment, nav.getCurrentDestination().getId());
        openDialog().binding.offBtn.performClick();
        idle();
        // Off is a single instance, so identity holds, and it carries no time.
        assertSame(TimerDuration.Off.INSTANCE, viewModel().time.getValue());
        assertNull(chosen());
    }

    @Test
    public void eachPresetSetsItsTime() {
        // Each pair is a button id and its minutes; the check compares seconds of the day, so
        // hour_8_btn must give 480 * 60 = 28800.
        int[][] presets = {{R.id.minutes_10_btn, 10}, {R.id.minutes_15_btn, 15}, {R.id.minutes_20_btn, 20},
                {R.id.minutes_30_btn, 30}, {R.id.minutes_40_btn, 40}, {R.id.minutes_50_btn, 50}, {R.id.hour_1_btn, 60},
                {R.id.hour_2_btn, 120}, {R.id.hour_3_btn, 180}, {R.id.hour_4_btn, 240}, {R.id.hour_8_btn, 480}};
        for (int[] preset : presets) {
            // Each pick closes the dialog, so every pass reopens it from the set-timer screen.
            openDialog().requireView().findViewById(preset[0]).performClick();
            idle();
            assertEquals(R.id.setTimerFragment, nav.getCurrentDestination().getId());
            assertEquals(preset[1] * 60, chosen().toSecondOfDay());
        }
    }
}
