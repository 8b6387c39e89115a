/*
 * Drives Settings and the bedtime reminder through one MainActivity, using AlarmsTest helpers to
 * poll conditions, read the stored alarm and read the alarms scheduled under numbers 1 and 2. The
 * activity starts on the first open and is kept, so later opens push screens onto the same
 * NavController. The reminder loads asynchronously, so tests await before checking the switch or
 * the fields. Across the tests, alarm 1 is set while the reminder is on, and alarm 2 is present
 * only while it is off.
 */
package com.elnovo.gigihadid_wallpaper.ui.settings;

import static com.elnovo.gigihadid_wallpaper.broadcast.AlarmsTest.assertDayAndTime;
import static com.elnovo.gigihadid_wallpaper.broadcast.AlarmsTest.await;
import static com.elnovo.gigihadid_wallpaper.broadcast.AlarmsTest.koin;
import static com.elnovo.gigihadid_wallpaper.broadcast.AlarmsTest.mondayAndFriday;
import static com.elnovo.gigihadid_wallpaper.broadcast.AlarmsTest.scheduled;
import static com.elnovo.gigihadid_wallpaper.broadcast.AlarmsTest.store;
import static com.elnovo.gigihadid_wallpaper.broadcast.AlarmsTest.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.alarm.AlarmItem;

import com.elnovo.gigihadid_wallpaper.MainActivity;
import com.elnovo.gigihadid_wallpaper.R;
import com.google.android.material.timepicker.MaterialTimePicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import common.DayButtonBinding;
import databinding.FragmentBedtimeReminderBinding;
import databinding.SettingsBinding;
import utils.EveryDayAlarmManager;

/** The Settings screen and the bedtime reminder screen, in the app's activity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NavHostFragment host;
    private NavController navController;

    @After
    public void stopKoin() {
        // host stays null when a test never opened a screen, and then there is no activity to
        // finish.
        if (host != null) {
            host.requireActivity().finish();
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    private Fragment open(int destination) {
        if (host == null) {
            // Started on the mixes screen, so the greeting's timer does not move on meanwhile.
            Intent showMixes = new Intent(app, MainActivity.class).setAction("ACTION_SHOW_MIX");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, showMixes).setup().get();
            host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fr_activity_main);
            navController = host.getNavController();
        }
        // Every call navigates the same controller, so screens stack: opening Settings and then
        // the reminder leaves Settings below it.
        navController.navigate(destination);
        return shown();
    }

    private Fragment shown() {
        // Idling the main looper runs the pending navigation and fragment transactions before the
        // primary navigation fragment is read; otherwise the previous screen may still be
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void settingsShowsTheVersionAndItsSwitchTurnsTheStoredReminderOffAndOn() throws InterruptedException {
        // Waits for alarm 2, which appears without the test scheduling it, before building the
        // reminder state.
        await(() -> scheduled(2) != null);
        AlarmItem alarm = mondayAndFriday(false);
        alarm.schedule(app);
        store(alarm);
        // The alarm is scheduled and stored with started false, and EveryDayAlarmManager's alarm
        // is cancelled, before Settings opens.
        koin(EveryDayAlarmManager.class).cancelAlarm();
        SettingsBinding binding = ((SettingsFragment) open(R.id.navigation_settings)).binding;
        assertEquals("103", binding.versionTv.getText().toString());
        // The switch fills in asynchronously; once loading ends it is enabled and labelled with
        // the stored time, 22:45.
        await(() -> binding.bedTimeReminderSwitch.isEnabled() && "22:45".equals(binding.bedTimeReminderSwitch.getText().toString()));
        assertTrue(binding.bedTimeReminderSwitch.isChecked());

        binding.bedTimeReminderSwitch.performClick();
        // Switching off marks the stored alarm not started, cancels alarm 1, schedules alarm 2 and
        // clears the switch label.
        await(() -> !stored().started);
        assertNull(scheduled(1));
        assertNotNull(scheduled(2));
        assertEquals("", binding.bedTimeReminderSwitch.getText().toString());

        binding.bedTimeReminderSwitch.performClick();
        // Switching on again reschedules alarm 1 for 22:45 on Monday and Friday and removes alarm
        // 2.
        await(() -> stored().started);
        assertDayAndTime(scheduled(1), 22, 45, Calendar.MONDAY, Calendar.FRIDAY);
        assertNull(scheduled(2));
    }

    @Test
    public void settingsRowsOpenTheReminderScreenMailReviewMoreAppsAndPrivacy() {
        SettingsBinding binding = ((SettingsFragment) open(R.id.navigation_settings)).binding;
        binding.feedbackTv.performClick();
        // getNextStartedActivity returns intents in launch order, so each row's intent is read
        // right after its click.
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{app.getString(R.string.email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The body must include the device model and the same version as the Settings label.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(Build.MODEL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App version: 103"));

        binding.reviewTv.performClick();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), shadowOf(app).getNextStartedActivity().getData());
        binding.moreAppTv.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        binding.privacyPolicyTv.performClick();
        assertEquals(Uri.parse(app.getString(R.string.settings_policy_url)), shadowOf(app).getNextStartedActivity().getData());

        binding.bedTimeReminderTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.bedtimeReminderFragment, navController.getCurrentDestination().getId());
    }

    @Test
    public void theReminderScreenSavesAndSchedulesTheChosenTimeAndDaysOnlyWithADay() throws InterruptedException {
        await(() -> scheduled(2) != null);
        FragmentBedtimeReminderBinding binding = ((BedtimeReminderFragment) open(R.id.bedtimeReminderFragment)).binding;
        // Opened straight from the mixes screen with no day chosen: OK stores nothing, yet still
        // leaves the screen.
        binding.bedtimeReminderSwitch.performClick();
        assertTrue(binding.timeBlock.isEnabled());
        binding.okBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(stored());
        assertNotEquals(R.id.bedtimeReminderFragment, navController.getCurrentDestination().getId());

        // Opened through the Settings row, so Settings shows again once the reminder is saved.
        ((SettingsFragment) open(R.id.navigation_settings)).binding.bedTimeReminderTv.performClick();
        BedtimeReminderFragment fragment = (BedtimeReminderFragment) shown();
        FragmentBedtimeReminderBinding screen = fragment.binding;
        screen.bedtimeReminderSwitch.performClick();
        screen.timeBlock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a fragment in the reminder screen's parent manager under the tag
        // TimePicker; its own OK button applies the chosen hour and minute to the screen.
        MaterialTimePicker picker = (MaterialTimePicker) fragment.getParentFragmentManager().findFragmentByTag("TimePicker");
        picker.setHour(22);
        picker.setMinute(45);
        picker.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        assertEquals("22:45", screen.hoursTv.getText() + ":" + screen.minutesTv.getText());
        // Every day on, then all but Monday and Friday off again.
        DayButtonBinding[] days = {screen.sundayBtn, screen.mondayBtn, screen.tuesdayBtn, screen.wednesdayBtn, screen.thursdayBtn,
                screen.fridayBtn, screen.saturdayBtn};
        for (DayButtonBinding day : days) {
            day.btn.performClick();
        }
        // Indexes 0, 2, 3, 4 and 6 are Sunday, Tuesday, Wednesday, Thursday and Saturday, so a
        // second click turns them off and leaves Monday (1) and Friday (5).
        for (int i : new int[]{0, 2, 3, 4, 6}) {
            days[i].btn.performClick();
        }
        screen.okBtn.performClick();
        // Saving stores the started Monday and Friday alarm and pops back to Settings, whose
        // switch then shows 22:45.
        await(() -> mondayAndFriday(true).equals(stored()));
        SettingsBinding settings = ((SettingsFragment) shown()).binding;
        await(() -> settings.bedTimeReminderSwitch.isChecked() && "22:45".equals(settings.bedTimeReminderSwitch.getText().toString()));
        assertDayAndTime(scheduled(1), 22, 45, Calendar.MONDAY, Calendar.FRIDAY);
        assertNull(scheduled(2));
        assertTrue(stored().started);

        // Opened again, the screen shows the stored alarm; switching it off cancels it.
        FragmentBedtimeReminderBinding again = ((BedtimeReminderFragment) open(R.id.bedtimeReminderFragment)).binding;
        // Waits for the minutes field to read 45, which shows the load has finished, before the
        // days are checked.
        await(() -> again.bedtimeReminderSwitch.isChecked() && "45".equals(again.minutesTv.getText().toString()));
        assertTrue(again.fridayBtn.btn.isSelected() && !again.sundayBtn.btn.isSelected());
        again.bedtimeReminderSwitch.performClick();
        await(() -> !stored().started);
        assertNull(scheduled(1));
    }
}
