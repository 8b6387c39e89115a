package com.elnovo.gigihadid_wallpaper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnovo.gigihadid_wallpaper.DeviceHost;
import com.elnovo.gigihadid_wallpaper.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.alarm.EventData;
import app.alarm.Sound;
import app.alarm.SoundCategory;
import app.providers.MixProvider;
import app.providers.SoundType;
import app.repository.Repository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import time.TimeValue;

@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<MediaPlayer> players = new ArrayList<>();
    private DeviceHost host;
    private ServiceController<PlayerService> controller;
    private int startId;

    @Before
    public void create() {
        host = new DeviceHost(app);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Robolectric.buildService(PlayerService.class).create();
    }

    @After
    public void destroy() {
        controller.destroy();
        ShadowMediaPlayer.setCreateListener(null);
        TimerService.running.setValue(false);
        PlayerService.launcher = null;
        PlayerService.currentMixId = -1;
        GlobalContext.INSTANCE.stopKoin();
    }

    private void send(String action, Sound sound, String launcher) {
        Intent intent = new Intent(app, PlayerService.class).setAction(action).putExtra(PlayerService.EXTRA_SOUND, sound)
                .putExtra(PlayerService.EXTRA_LAUNCHER, launcher);
        controller.withIntent(launcher.equals("MIX_LAUNCHER") ? intent.putExtra(PlayerService.EXTRA_MIX_ID, 1L) : intent)
                .startCommand(0, ++startId);
    }

    private Notification notification() {
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private TextView notificationText(int id) {
        return notification().contentView.apply(app, new FrameLayout(app)).findViewById(id);
    }

    @Test
    public void playsAMixLoopingAtItsVolumesWithTitleAndTimeInNotification1UntilTheTimerRunsOut() throws Exception {
        Repository repository = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(Repository.class), null, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.initialize().join(c));
        EventData mix = new MixProvider().getMixes().get(0);
        for (Sound sound : mix.sounds) {
            send("ACTION_PLAY_OR_STOP_SOUND", sound, "MIX_LAUNCHER");
        }
        assertEquals(new HashSet<>(mix.sounds), PlayerService.playingSounds.getValue());
        assertEquals(mix.sounds.size(), players.size());
        for (int i = 0; i < players.size(); i++) {
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(i)).getState());
            assertTrue(players.get(i).isLooping());
            assertEquals(mix.sounds.get(i).volume / 100f, shadowOf(players.get(i)).getLeftVolume(), 0.001f);
        }
        host.run(1000);
        assertEquals(mix.title, notificationText(R.id.notification_title_tv).getText().toString());

        TimerService.running.setValue(true);
        TimerService.timeLeft.setValue(TimeValue.of(0, 10, 5));
        assertEquals(View.VISIBLE, notificationText(R.id.notification_time_tv).getVisibility());
        assertEquals("00:10:05", notificationText(R.id.notification_time_tv).getText().toString());

        TimerService.running.setValue(false);
        assertTrue(PlayerService.playingSounds.getValue().isEmpty());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertNull(notification());
    }

    @Test
    public void toggleVolumePauseAndStopRules() {
        Sound rain = SoundType.LightRain.toSound();
        Sound louder = new Sound(rain.id, rain.title, rain.icon, rain.file, 80, SoundCategory.Rain, false, false);
        Sound birds = SoundType.Birds.toSound();
        send("ACTION_PLAY_SOUND", rain, "SOUNDS_LAUNCHER");
        send("ACTION_PLAY_SOUND", louder, "SOUNDS_LAUNCHER");
        assertEquals(Set.of(louder), PlayerService.playingSounds.getValue());
        assertEquals(1, players.size());
        assertEquals(0.8f, shadowOf(players.get(0)).getLeftVolume(), 0.001f);
        assertEquals(80, PlayerService.playedSounds.get(rain.id).volume);
        assertEquals(-1, PlayerService.currentMixId);

        send("ACTION_PLAY_OR_PAUSE_ALL_SOUNDS", null, "SOUNDS_LAUNCHER");
        assertFalse(PlayerService.isPlaying.getValue());
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(players.get(0)).getState());
        TimerService.running.setValue(false);
        assertEquals(1, PlayerService.playingSounds.getValue().size());
        send("ACTION_PLAY_OR_STOP_SOUND", birds, "SOUNDS_LAUNCHER");
        assertTrue(PlayerService.isPlaying.getValue());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());

        send("ACTION_PLAY_OR_STOP_SOUND", louder, "SOUNDS_LAUNCHER");
        assertEquals(Set.of(birds), PlayerService.playingSounds.getValue());
        send("ACTION_STOP_ALL_SOUNDS", null, "SOUNDS_LAUNCHER");
        assertTrue(PlayerService.playingSounds.getValue().isEmpty());
        assertNull(notification());
        send("ACTION_PLAY_OR_PAUSE_ALL_SOUNDS", null, "SOUNDS_LAUNCHER");
        assertFalse(controller.get().paused);
    }
}
