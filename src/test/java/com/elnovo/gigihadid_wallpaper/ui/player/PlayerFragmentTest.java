/*
 * Tests the player screen reached through MainActivity. Setup loads the repository, opens the
 * activity, runs the host and confirms the player is the current destination. Tests never assume
 * which mix was picked and read its id back from the navigation arguments. Teardown clears the
 * static timer flag, stops the player service and stops Koin.
 */
package com.elnovo.gigihadid_wallpaper.ui.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.elnovo.gigihadid_wallpaper.*;
import com.elnovo.gigihadid_wallpaper.service.*;
import com.elnovo.gigihadid_wallpaper.utils.CircularProgressView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;

import app.model.Mix;
import app.providers.MixProvider;
import app.repository.Repository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import time.TimeValue;

/** The player as ACTION_SHOW_PLAYER opens it: a random mix, playing. */
@RunWith(RobolectricTestRunner.class)
public class PlayerFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DeviceHost host = new DeviceHost(app);
    private ActivityController<MainActivity> controller;
    private NavController nav;

    @Before
    public void openPlayer() throws Exception {
        Repository repository = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(Repository.class), null, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.initialize().join(c));
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).setAction("ACTION_SHOW_PLAYER")).setup();
        nav = Navigation.findNavController(controller.get(), R.id.nav_host_fr_activity_main);
        host.run(2000);
        // Fails early if the action does not land on the player, before any test relies on its
        // views.
        assertEquals(R.id.playerFragment, nav.getCurrentDestination().getId());
    }

    @After
    public void close() {
        TimerService.running.setValue(false);
        controller.destroy();
        app.startService(new Intent(app, PlayerService.class).setAction("ACTION_STOP_SERVICE"));
        host.runStartedServices();
        GlobalContext.INSTANCE.stopKoin();
    }

    private View view(int id) {
        return controller.get().findViewById(id);
    }

    @Test
    public void playsTheMixAndShowsItsSoundsWithPauseTimerAndBack() throws Exception {
        long id = nav.getCurrentBackStackEntry().getArguments().getLong("MIX_ID_KEY");
        // The expected mix comes from a new MixProvider rather than the repository; get() throws
        // if no mix has that id.
        Mix mix = new MixProvider().getMixes().stream().filter(it -> it.id == id).findFirst().get();
        // Both sides are compared as sets, so the playing order is not checked.
        assertEquals(new HashSet<>(mix.sounds), PlayerService.playingSounds.getValue());
        assertEquals(mix.title, ((TextView) view(R.id.alarm_message_text)).getText().toString());
        assertEquals(String.valueOf(mix.sounds.size()), ((TextView) view(R.id.count_text)).getText().toString());
        // The five slots show the mix's sounds in order; e.g. a mix of three sounds leaves slots 1
        // to 3 visible with those sounds' icons, and slots 4 and 5 gone.
        int[] slots = {R.id.slot_1, R.id.slot_2, R.id.slot_3, R.id.slot_4, R.id.slot_5};
        for (int i = 0; i < slots.length; i++) {
            View slot = view(slots[i]);
            assertEquals(i < mix.sounds.size() ? View.VISIBLE : View.GONE, slot.getVisibility());
            if (i < mix.sounds.size()) {
                ImageView icon = slot.findViewById(R.id.slot_icon);
                assertEquals(mix.sounds.get(i).icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }

        // The play button toggles: one click pauses, a second resumes.
        view(R.id.play_btn).performClick();
        host.run(100);
        assertFalse(PlayerService.isPlaying.getValue());
        view(R.id.play_btn).performClick();
        host.run(100);
        assertTrue(PlayerService.isPlaying.getValue());

        view(R.id.timer_btn).performClick();
        host.run(100);
        assertEquals(R.id.setTimerFragment, nav.getCurrentDestination().getId());
        nav.popBackStack();
        host.run(100);
        view(R.id.back_btn).performClick();
        host.run(100);
        // Back only has to leave the player; which destination follows is not fixed here.
        assertNotEquals(R.id.playerFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void aRunningTimerShowsTheTimeLeftAndAnimatesTheRing() throws Exception {
        // The timer is set by hand without starting TimerService; the text follows without
        // host.run, e.g. five minutes shows as 00:05:00 and the placeholder hides.
        TimerService.running.setValue(true);
        TimerService.timeLeft.setValue(TimeValue.of(0, 5, 0));
        TextView time = (TextView) view(R.id.timer_text);
        assertEquals(View.GONE, view(R.id.timer_placeholder).getVisibility());
        assertEquals("00:05:00", time.getText().toString());
        host.run(1000);
        int percentage = ((CircularProgressView) view(R.id.timer_progress)).getPercentage();
        // Midway through the ring's animation the percentage is strictly between 0 and 100; the
        // value is put in the failure message.
        assertTrue(String.valueOf(percentage), percentage > 0 && percentage < 100);
    }

    @Test
    public void aTimerShownAgainAnimatesTheRingOnce() {
        TimerService.running.setValue(true);
        // getCurrentAnimationsCount is a hidden static on ValueAnimator, reached by reflection to
        // count running animators.
        int animations = ReflectionHelpers.callStaticMethod(ValueAnimator.class, "getCurrentAnimationsCount");
        TimerService.running.setValue(false);
        TimerService.running.setValue(true);
        // Turning the timer off and on again must leave the count unchanged, so showing it a
        // second time adds no further ring animation.
        assertEquals(animations, (int) ReflectionHelpers.callStaticMethod(ValueAnimator.class, "getCurrentAnimationsCount"));
    }
}
