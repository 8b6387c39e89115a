/*
 * Tests AlarmItem scheduling in AlarmManager, the reminder notification when an alarm fires, and
 * the daily reminder the application schedules at start. It also tests the reschedule service run
 * after boot. The public static helpers can be reused elsewhere. scheduled finds a pending alarm
 * by its PendingIntent request code, and await polls the main looper while background work runs.
 * store, stored and koin reach the Koin-provided objects. Request code 2 is where the daily
 * reminder shows up in these tests. Each test stops Koin so that a later application start builds
 * a new context.
 */
package com.elnovo.gigihadid_wallpaper.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.alarm.AlarmItem;
import app.repository.AlarmRepository;

import com.elnovo.gigihadid_wallpaper.App;
import com.elnovo.gigihadid_wallpaper.service.RescheduleAlarmsService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Arrays;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import utils.EveryDayAlarmManager;

/** Alarms, the reschedule after a reboot and the daily reminder at process start. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The bedtime alarm at 22:45 on Monday and Friday. */
    public static AlarmItem mondayAndFriday(boolean started) {
        // The arguments are the alarm id, hour and minute, and the title. Then come started, a
        // flag these tests always pass as true, and the seven day flags from Monday to Sunday.
        return new AlarmItem(1, 22, 45, "It is time to sleep", started, true, true, false, false, false, true, false, false);
    }

    /** The alarm set in AlarmManager under the given alarm id, or null. */
    public static ScheduledAlarm scheduled(int alarmId) {
        // Request codes are matched as alarm ids. The first match is returned, or null when none
        // is pending.
        AlarmManager manager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == alarmId) {
                return alarm;
            }
        }
        return null;
    }

    public static void assertDayAndTime(ScheduledAlarm alarm, int hour, int minute, Integer... days) {
        Calendar at = Calendar.getInstance();
        // Minutes since midnight are compared, so both hour and minute must match (22:45 is 1365);
        // seconds are not checked, and the weekday must be among those given.
        at.setTimeInMillis(alarm.triggerAtTime);
        assertTrue(Arrays.asList(days).contains(at.get(Calendar.DAY_OF_WEEK)));
        assertEquals(hour * 60 + minute, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
    }

    /** Runs the main looper until the condition holds, while the app's IO work goes on. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of idling plus a 20 ms sleep, about five seconds, before the final
        // assertion fails. The condition is checked before each round, so one that already holds
        // returns at once.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static <T> T koin(Class<T> type) {
        // Resolves from the global Koin context, so Koin must already be started, as the
        // application does on creation.
        return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    public static AlarmItem stored() {
        return call((scope, c) -> koin(AlarmRepository.class).getAlarm(c));
    }

    public static void store(AlarmItem alarm) {
        call((scope, c) -> koin(AlarmRepository.class).saveAlarm(alarm, c));
    }

    /**
     * runBlocking runs the suspend call to completion on this thread. Its InterruptedException
     * becomes a test failure, so callers need no throws clause.
     */
    private static <T> T call(Function2<CoroutineScope, Continuation<? super T>, Object> suspendCall) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, suspendCall);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void scheduleSetsTheNextChosenDayAtTheTimeAndCancelRemovesIt() {
        AlarmItem alarm = mondayAndFriday(false);
        long now = System.currentTimeMillis();
        alarm.schedule(app);
        ScheduledAlarm set = scheduled(1);
        assertDayAndTime(set, 22, 45, Calendar.MONDAY, Calendar.FRIDAY);
        // Monday to Friday is the longest gap: a later Monday or Friday is not the next one.
        assertTrue(set.triggerAtTime > now && set.triggerAtTime < now + 4 * AlarmManager.INTERVAL_DAY);
        // Scheduling sets started; cancelling removes the pending alarm and clears it.
        assertTrue(alarm.started);
        alarm.cancelAlarm(app);
        assertNull(scheduled(1));
        assertFalse(alarm.started);
    }

    @Test
    public void aTimePassedTodayGoesToNextWeekAndNoDayChosenSetsNone() {
        // The alarm sits one minute in the past, on that minute's day only, so the next trigger is
        // that minute a week later. Seconds and milliseconds are zeroed because the trigger is the
        // start of the minute. For example, run at Tuesday 10:30:15, the alarm is Tuesday 10:29
        // and must fire at 10:29:00.000 next Tuesday.
        Calendar past = Calendar.getInstance();
        past.add(Calendar.MINUTE, -1);
        int day = past.get(Calendar.DAY_OF_WEEK);
        new AlarmItem(3, past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE), "t", false, true, day == Calendar.MONDAY,
                day == Calendar.TUESDAY, day == Calendar.WEDNESDAY, day == Calendar.THURSDAY, day == Calendar.FRIDAY,
                day == Calendar.SATURDAY, day == Calendar.SUNDAY).schedule(app);
        past.set(Calendar.SECOND, 0);
        past.set(Calendar.MILLISECOND, 0);
        past.add(Calendar.DAY_OF_YEAR, 7);
        assertEquals(past.getTimeInMillis(), scheduled(3).triggerAtTime);

        // With no day chosen nothing is scheduled, and started stays false.
        AlarmItem none = new AlarmItem(4, 22, 45, "t", false, true, false, false, false, false, false, false, false);
        none.schedule(app);
        assertNull(scheduled(4));
        assertFalse(none.started);
    }

    @Test
    public void theFiredAlarmPostsTheReminderOnChosenDaysOnly() throws InterruptedException {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Every day but today: firing it today shows nothing.
        new AlarmItem(5, 8, 0, "Not today", true, true, today != Calendar.MONDAY, today != Calendar.TUESDAY,
                today != Calendar.WEDNESDAY, today != Calendar.THURSDAY, today != Calendar.FRIDAY, today != Calendar.SATURDAY,
                today != Calendar.SUNDAY).schedule(app);
        // Idling the main looper lets the delivered alarm be handled before notifications are
        // counted.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(scheduled(5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());

        // The daily reminder, under request code 2, posts exactly one notification with the
        // default alarm title.
        koin(EveryDayAlarmManager.class).startAlarm();
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(scheduled(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(notifications).size());
        assertEquals(app.getString(com.elnovo.gigihadid_wallpaper.R.string.default_alarm_notification_title),
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
    }

    @Test
    public void processStartSchedulesTheDailyReminderUnlessTheBedtimeOneIsStarted() throws InterruptedException {
        // The application that Robolectric created schedules the daily reminder in the background,
        // so the test waits for it.
        await(() -> scheduled(2) != null);
        store(mondayAndFriday(true));
        // The process starts again with the bedtime alarm on.
        GlobalContext.INSTANCE.stopKoin();
        ((App) app).onCreate();
        await(() -> scheduled(2) == null);
    }

    @Test
    public void afterABootTheStoredAlarmOrTheDailyOneIsSetAgain() throws InterruptedException {
        await(() -> scheduled(2) != null);
        // Cancelled first, so that the daily reminder reappearing can only come from the service.
        koin(EveryDayAlarmManager.class).cancelAlarm();
        store(mondayAndFriday(true));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The boot receiver only starts RescheduleAlarmsService. The test runs that service itself
        // with the recorded intent.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(RescheduleAlarmsService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(RescheduleAlarmsService.class, start).create().startCommand(0, 1);
        await(() -> scheduled(1) != null);
        assertDayAndTime(scheduled(1), 22, 45, Calendar.MONDAY, Calendar.FRIDAY);
        // A started stored alarm takes the daily reminder's place.
        assertNull(scheduled(2));

        // With the stored alarm not started, a second run of the service, under start id 2, sets
        // the daily reminder again.
        store(mondayAndFriday(false));
        Robolectric.buildService(RescheduleAlarmsService.class, start).create().startCommand(0, 2);
        await(() -> scheduled(2) != null);
    }
}
