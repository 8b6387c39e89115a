/*
 * Tests MainActivity's routing by intent action, the greeting-to-mixes startup, starting the
 * player, and the idle clock and sleep timer. launch and open record each activity controller in
 * opened. The After method then destroys those activities, the DeviceHost services and the Koin
 * context. host.run lets real and looper time pass and starts services, while pass only moves the
 * main looper's clock. Repositories are resolved from the application's Koin context and called
 * through runBlocking.
 */
package com.elnovo.gigihadid_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.elnovo.gigihadid_wallpaper.service.PlayerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.model.Mix;
import app.repository.Repository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import androidx.preference.PreferenceManager;
import repository.LoadMixesBlock;
import repository.MixRepository;
import time.TimeValue;

/**
 * Unchecked is suppressed for casting runBlocking's untyped result to List<Mix>.
 */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built per test instance, so the choreographer is paused and the raw sounds registered before
     * any activity starts.
     */
    private final DeviceHost host = new DeviceHost(app);
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    // Closes what the test opened, so that no screen or service keeps observing the services'
    // shared LiveData in later tests.
    @After
    public void close() {
        // Screens go first so they stop observing service state before the services are destroyed.
        // Koin stops last so that the next application start can begin a new context.
        opened.forEach(ActivityController::destroy);
        host.destroyServices();
        GlobalContext.INSTANCE.stopKoin();
    }

    private ActivityController<MainActivity> launch(String action) {
        // setup drives the activity through create, start, postCreate, resume and visible, so the
        // nav host has a destination when it is read.
        return open(new Intent(app, MainActivity.class).setAction(action)).setup();
    }

    private ActivityController<MainActivity> open(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        opened.add(controller);
        return controller;
    }

    private static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fr_activity_main);
    }

    private static int destination(MainActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    private static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void noActionShowsTheGreetingThenTheMixesWithTheBottomBar() throws Exception {
        MainActivity activity = launch(null).get();
        assertEquals(R.id.greetingFragment, destination(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.nav_view).getVisibility());
        // host.run is used here, not pass, because the flow needs real time and started services
        // as well as the looper clock; 3700 ms reaches the mixes list.
        host.run(3700);
        assertEquals(R.id.navigation_mixes, destination(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_view).getVisibility());
        // The default is true, so this passes only if the flag was actually written as false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_first_run", true));
    }

    @Test
    public void actionsRouteOnCreateAndOnNewIntent() {
        assertEquals(R.id.navigation_sounds, destination(launch("ACTION_SHOW_SOUNDS").get()));
        ActivityController<MainActivity> controller = launch("ACTION_SHOW_MIX");
        assertEquals(R.id.navigation_mixes, destination(controller.get()));
        // newIntent reaches the existing instance, so routing is checked on a new intent as well
        // as in onCreate.
        controller.newIntent(new Intent(app, MainActivity.class).setAction("ACTION_SHOW_SOUNDS"));
        assertEquals(R.id.navigation_sounds, destination(controller.get()));
        Intent finish = new Intent(app, MainActivity.class).putExtra("finish_key_extra", true);
        // Only create is run; the activity must already be finishing after onCreate when the extra
        // is true.
        assertTrue(open(finish).create().get().isFinishing());
    }

    @Test
    public void showPlayerOpensAnIncludedSeededMixPlaying() throws Exception {
        // The service is created and bound before launch so that the activity's bindService
        // connects to it.
        host.bindable(PlayerService.class);
        MixRepository repository = GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(MixRepository.class), null, null);
        // The first read seeds the mixes before it returns them.
        List<Mix> mixes = (List<Mix>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LoadMixesBlock(repository));
        MainActivity activity = launch("ACTION_SHOW_PLAYER").get();
        host.run(2000);
        assertEquals(R.id.playerFragment, destination(activity));
        Bundle arguments = nav(activity).getCurrentBackStackEntry().getArguments();
        assertTrue(arguments.getBoolean("IS_START_PLAYING_ARG"));
        long id = arguments.getLong("MIX_ID_KEY");
        // The id handed to the player screen must belong to one of the seeded mixes that is not
        // excluded.
        assertTrue(mixes.stream().anyMatch(mix -> mix.id == id && !mix.getExcluded()));
        // isPlaying is static shared LiveData, which is why the After method tears down every
        // observer and service.
        assertEquals(Boolean.TRUE, PlayerService.isPlaying.getValue());
    }

    @Test
    public void showPlayerWithEveryMixExcludedStaysOnTheMixes() throws Exception {
        Repository repository = GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Repository.class), null, null);
        for (Mix mix : (List<Mix>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LoadMixesBlock(repository))) {
            // Each mix is saved again, with every field kept and the sixth constructor argument
            // set to true. The test relies on that making every mix excluded.
            Mix premium = new Mix(mix.id, mix.title, mix.sounds, mix.imageUri, mix.category, true, mix.isCustom);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.saveMix(premium, c));
        }
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions reaching the test thread's handler are collected, and the handler is
        // removed again before the assertions.
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        MainActivity activity = launch("ACTION_SHOW_PLAYER").get();
        host.run(1000);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // Comparing with an empty list puts any collected crash into the failure message.
        assertEquals(new ArrayList<>(), crashes);
        // With no mix left to play, the activity must stay on the mixes list.
        assertEquals(R.id.navigation_mixes, destination(activity));
    }

    @Test
    public void idleClockTicksEverySecondAndATouchResetsIt() {
        MainActivity activity = launch("ACTION_SHOW_MIX").get();
        // pass moves only the looper clock, without sleeping or starting services, which is enough
        // for the per-second tick.
        pass(3);
        assertEquals(TimeValue.of(0, 0, 3), activity.timeData.getValue());
        // A touch resets the idle count to zero, so one more second reads as one second.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        pass(1);
        assertEquals(TimeValue.of(0, 0, 1), activity.timeData.getValue());
    }

    @Test
    public void anIdleMinuteOpensTheSleepTimerScreenWhichCountsAndGoesBackOnATap() {
        MainActivity activity = launch("ACTION_SHOW_MIX").get();
        // The timer screen opens at the sixty-second mark, and its counter goes on from the idle
        // time rather than from zero.
        pass(60);
        assertEquals(R.id.sleepTimerFragment, destination(activity));
        TextView time = activity.findViewById(R.id.timer_tv);
        assertEquals("00:01:00", time.getText().toString());
        pass(1);
        assertEquals("00:01:01", time.getText().toString());
        time.performClick();
        // Idling runs what the click posted before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_mixes, destination(activity));
    }
}
