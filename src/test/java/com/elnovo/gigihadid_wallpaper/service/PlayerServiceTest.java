/*
 * Tests PlayerService by sending intents straight to one ServiceController, created before each
 * test. send builds an intent with an action, a sound, a launcher name and a mix id: 1 for
 * launcher names starting with MIX, -1 otherwise. A create listener records every MediaPlayer in
 * creation order, so state(i) and players.get(i) refer to the i-th player created. Playing state
 * lives in static fields, so the After method resets TimerService.running and launcher and stops
 * Koin after every test.
 */
package com.elnovo.gigihadid_wallpaper.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnovo.gigihadid_wallpaper.DeviceHost;
import com.elnovo.gigihadid_wallpaper.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.*;

import app.model.*;
import app.providers.*;
import app.repository.Repository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import time.TimeValue;

@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DeviceHost host = new DeviceHost(app);
    /**
     * Filled by the create listener; the index is the order in which the service created its
     * players.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ServiceController<PlayerService> service;

    @Before
    public void create() {
        // The listener is set before the service is created so that no player is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        service = Robolectric.buildService(PlayerService.class).create();
    }

    @After
    public void destroy() {
        service.destroy();
        TimerService.running.setValue(false);
        PlayerService.launcher = null;
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * launcher must not be null, since startsWith is called on it. Every command uses start id 1
     * on the same service instance.
     */
    private void send(String action, Sound sound, String launcher) {
        service.withIntent(new Intent(app, PlayerService.class).setAction(action).putExtra(PlayerService.EXTRA_SOUND, sound)
                .putExtra(PlayerService.EXTRA_LAUNCHER, launcher).putExtra(PlayerService.EXTRA_MIX_ID, launcher.startsWith("MIX") ? 1L : -1L))
                .startCommand(0, 1);
    }

    private Notification notification() {
        // The service's notification is looked up under id 1; null means it was cancelled or never
        // posted.
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private TextView notificationText(int id) {
        // The custom content view is inflated into a new parent so its text views can be read.
        return notification().contentView.apply(app, new FrameLayout(app)).findViewById(id);
    }

    private State state(int index) {
        return shadowOf(players.get(index)).getState();
    }

    @Test
    public void playsAMixLoopingAtItsVolumesWithTitleAndTimeInNotification1UntilTheTimerRunsOut() throws Exception {
        Repository repository = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(Repository.class), null, null);
        // The repository is initialized and joined so its data exist before the mix plays.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.initialize().join(c));
        Mix mix = new MixProvider().getMixes().get(0);
        for (Sound sound : mix.sounds) {
            send("ACTION_PLAY_OR_STOP_SOUND", sound, "MIX_LAUNCHER");
        }
        assertEquals(new HashSet<>(mix.sounds), PlayerService.playingSounds.getValue());
        for (int i = 0; i < mix.sounds.size(); i++) {
            assertEquals(State.STARTED, state(i));
            assertTrue(players.get(i).isLooping());
            // A volume of 0 to 100 becomes a player volume of 0.0 to 1.0; 80, for example, gives
            // 0.8.
            assertEquals(mix.sounds.get(i).volume / 100f, shadowOf(players.get(i)).getLeftVolume(), 0.001f);
        }
        // Running the host gives the service time to post its notification before the title is
        // read.
        host.run(1000);
        assertEquals(mix.title, notificationText(R.id.notification_title_tv).getText().toString());

        TimerService.running.setValue(true);
        TimerService.timeLeft.setValue(TimeValue.of(0, 10, 5));
        assertEquals("00:10:05", notificationText(R.id.notification_time_tv).getText().toString());
        // Switching running back to false is what stops every sound, ends the players and removes
        // the notification.
        TimerService.running.setValue(false);
        assertTrue(PlayerService.playingSounds.getValue().isEmpty());
        assertEquals(State.END, state(0));
        assertNull(notification());
    }

    @Test
    public void toggleVolumePauseAndStopRules() {
        Sound rain = SoundType.LightRain.toSound();
        // Same id as rain but volume 80. Playing it reuses the first player, so only one exists,
        // at 0.8. playedSounds, keyed by id, then records 80.
        Sound louder = new Sound(rain.id, rain.title, rain.icon, rain.file, 80, SoundCategory.Rain, false, false);
        Sound birds = SoundType.Birds.toSound();
        send("ACTION_PLAY_SOUND", rain, "SOUNDS_LAUNCHER");
        send("ACTION_PLAY_SOUND", louder, "SOUNDS_LAUNCHER");
        assertEquals(Set.of(louder), PlayerService.playingSounds.getValue());
        assertEquals(0.8f, shadowOf(players.get(0)).getLeftVolume(), 0.001f);
        assertEquals(1, players.size());
        assertEquals(80, PlayerService.playedSounds.get(rain.id).volume);

        // Play-or-pause while sounds play pauses them and clears isPlaying.
        send("ACTION_PLAY_OR_PAUSE_ALL_SOUNDS", null, "SOUNDS_LAUNCHER");
        assertEquals(State.PAUSED, state(0));
        assertFalse(PlayerService.isPlaying.getValue());
        TimerService.running.setValue(false);
        // Toggling a new sound while paused resumes playback, so the paused rain player is STARTED
        // again.
        send("ACTION_PLAY_OR_STOP_SOUND", birds, "SOUNDS_LAUNCHER");
        assertEquals(State.STARTED, state(0));
        // louder's id is already playing, so toggling it stops that sound and leaves only birds.
        send("ACTION_PLAY_OR_STOP_SOUND", louder, "SOUNDS_LAUNCHER");
        assertEquals(Set.of(birds), PlayerService.playingSounds.getValue());

        send("ACTION_STOP_ALL_SOUNDS", null, "SOUNDS_LAUNCHER");
        assertTrue(PlayerService.playingSounds.getValue().isEmpty());
        assertNull(notification());
        // After stop-all there is nothing to resume, and the service does not enter the paused
        // state.
        send("ACTION_PLAY_OR_PAUSE_ALL_SOUNDS", null, "SOUNDS_LAUNCHER");
        assertFalse(service.get().paused);
    }
}
