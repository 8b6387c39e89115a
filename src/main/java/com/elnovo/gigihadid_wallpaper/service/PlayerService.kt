/*
 * Runs sound playback as a LifecycleService. Each start intent first updates the shared launcher
 * and mix id, and then its action changes the players map. Every change ends in publish, which
 * copies the state into the companion LiveData and moves the service into or out of the
 * foreground. Bound clients reach the instance through LocalBinder. Observers set up in onCreate
 * carry the mix title and the sleep timer state into the notification, and an expired timer stops
 * everything.
 */
package com.elnovo.gigihadid_wallpaper.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import app.model.Mix
import app.model.Sound
import app.notification.observers.NotificationRefreshObserver
import app.notification.observers.TimerRunningObserver
import app.notification.observers.TitleNotificationObserver
import app.repository.Repository
import com.elnovo.gigihadid_wallpaper.MainActivity
import com.elnovo.gigihadid_wallpaper.R
import notification.NotificationBuilder
import org.koin.android.ext.android.inject

/**
 * Plays sounds, each looping on its own MediaPlayer at its volume, driven by intent actions: play
 * (or change the volume of) one sound, toggle one sound, stop all, pause or resume all, stop the
 * service. What plays is published in the companion; while anything plays, notification 1 shows
 * the mix title (or "playing") and the sleep timer's time left. Playback stops when the timer runs out.
 */
class PlayerService : LifecycleService() {
    /**
     * True after playOrPauseAll has paused the players; play and stopAll reset it to false.
     */
    @JvmField
    var paused = false

    /**
     * Keyed by sound id in insertion order. players and sounds always hold the same keys, because
     * every method changes both together.
     */
    private val players = LinkedHashMap<Long, MediaPlayer>()
    private val sounds = LinkedHashMap<Long, Sound>()
    private val binder = LocalBinder()
    private val repository: Repository by inject()
    private val mixId = MutableLiveData<Long>()
    private val launcherName = MutableLiveData<String>()
    private lateinit var notificationBuilder: NotificationBuilder
    private lateinit var playbackStateObserver: TimerRunningObserver
    /**
     * Tracks whether startForeground was called, so that publish enters and leaves the foreground
     * only once per run of playback.
     */
    private var foreground = false
    /**
     * Any value other than true, null included, leaves playback alone.
     */
    private val expiryObserver = Observer<Boolean> { if (it == true) stopAll() }

    inner class LocalBinder : Binder() {
        fun getService(): PlayerService = this@PlayerService
    }

    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.player_channel), NotificationManager.IMPORTANCE_LOW))
        }
        val view = RemoteViews(packageName, R.layout.notification_player)
        notificationBuilder = NotificationBuilder(this, CHANNEL_ID)
        notificationBuilder.setSmallIcon(R.drawable.ic_notification).setCustomContentView(view).setOngoing(true)
        notificationBuilder.contentIntent = createContentIntent()
        mixId.value = currentMixId
        // A negative id maps to a null mix, so the title observer receives null instead of a
        // repository lookup of -1.
        mixId.switchMap<Long, Mix?> { if (it < 0) MutableLiveData(null) else repository.observeMix(it) }
            .observe(this, TitleNotificationObserver(view, manager, notificationBuilder, this))
        launcherName.observe(this, NotificationRefreshObserver(manager, notificationBuilder, this))
        // Registered at once rather than when started, so that a timer that ran out before this
        // service existed is seen now, while nothing plays yet.
        timerExpired.observeForever(expiryObserver)
        playbackStateObserver = TimerRunningObserver(this, view, manager, notificationBuilder)
        TimerService.running.observeForever(playbackStateObserver)
    }

    override fun onBind(intent: Intent): IBinder {
        // LifecycleService.onBind must be called to move its lifecycle along; its result is
        // discarded in favour of the local binder.
        super.onBind(intent)
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (intent == null) return START_NOT_STICKY
        // Without this extra, the launcher set by an earlier intent stays in effect.
        intent.getStringExtra(EXTRA_LAUNCHER)?.let { launcher = it }
        // Sounds started from the Sounds tab belong to no mix.
        currentMixId = intent.getLongExtra(EXTRA_MIX_ID, if (launcher == "SOUNDS_LAUNCHER") -1 else currentMixId)
        // Setting the value only on a change keeps the observers from being called again for the
        // same mix.
        if (mixId.value != currentMixId) mixId.value = currentMixId
        if (launcher != null && launcherName.value != launcher) launcherName.value = launcher
        // A missing sound makes ACTION_PLAY_SOUND and ACTION_PLAY_OR_STOP_SOUND do nothing. For a
        // sound that is already playing, the first only changes its volume and the second stops
        // it. Unknown actions are ignored, after the state above has been updated.
        val sound = intent.getSerializableExtra(EXTRA_SOUND) as Sound?
        when (intent.action) {
            "ACTION_PLAY_SOUND" -> sound?.let { if (players.containsKey(it.id)) setVolume(it) else play(it) }
            "ACTION_PLAY_OR_STOP_SOUND" -> sound?.let { if (players.containsKey(it.id)) stop(it.id) else play(it) }
            "ACTION_STOP_ALL_SOUNDS" -> stopAll()
            "ACTION_PLAY_OR_PAUSE_ALL_SOUNDS" -> playOrPauseAll()
            "ACTION_STOP_SERVICE" -> {
                stopAll()
                // stopAll has already released the players and left the foreground before the
                // service stops.
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // stopAll releases every player and publishes an empty set, so the companion state shows
        // nothing playing once the service ends.
        stopAll()
        // These forever observers are not tied to this service's lifecycle, so they must be
        // removed here, or they would keep calling into the destroyed instance.
        timerExpired.removeObserver(expiryObserver)
        TimerService.running.removeObserver(playbackStateObserver)
        super.onDestroy()
    }

    /** Opens the app where the playback was started: the Sounds tab or the mixes. */
    fun createContentIntent(): PendingIntent {
        val action = if (launcher == "SOUNDS_LAUNCHER") "ACTION_SHOW_SOUNDS" else "ACTION_SHOW_MIX"
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // action. A mutability flag such as FLAG_IMMUTABLE is required from Android 12 on.
        return PendingIntent.getActivity(this, 0, Intent(this, MainActivity::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /** Changes the volume of a playing sound; other sounds are ignored. */
    fun setVolume(sound: Sound) {
        val player = players[sound.id] ?: return
        // Volume runs from 0 to 100 and maps to MediaPlayer's range of 0 to 1 on both channels, so
        // 50 becomes 0.5.
        player.setVolume(sound.volume / 100f, sound.volume / 100f)
        sounds[sound.id] = sound
        // playedSounds keeps this last volume even after the sound stops.
        playedSounds[sound.id] = sound
        publish()
    }

    /** Starts the sound, and resumes the others if they were paused. */
    private fun play(sound: Sound) {
        // MediaPlayer.create returns null when the file cannot be prepared, and the sound is then
        // skipped without notice.
        val player = MediaPlayer.create(this, sound.file) ?: return
        player.isLooping = true
        player.setVolume(sound.volume / 100f, sound.volume / 100f)
        players[sound.id] = player
        sounds[sound.id] = sound
        playedSounds[sound.id] = sound
        paused = false
        // The new player starts in this same loop, because create leaves it prepared but not
        // started.
        players.values.forEach { if (!it.isPlaying) it.start() }
        publish()
    }

    private fun stop(id: Long) {
        players.remove(id)?.release()
        sounds.remove(id)
        publish()
    }

    private fun stopAll() {
        // Released players cannot be restarted, so the map is cleared right after.
        players.values.forEach { it.release() }
        players.clear()
        sounds.clear()
        paused = false
        publish()
    }

    /** Pauses all sounds, or resumes them when paused; with nothing playing it does nothing. */
    private fun playOrPauseAll() {
        if (players.isEmpty()) return
        // Example: while sounds play, the first call pauses them all and sets paused, and a second
        // call starts them again.
        paused = !paused
        players.values.forEach { if (paused) it.pause() else it.start() }
        publish()
    }

    /** Publishes what plays, and shows notification 1 while anything does. */
    private fun publish() {
        // toSet copies the values, so observers never see later changes to the map.
        playingSounds.value = sounds.values.toSet()
        // Paused sounds still keep the notification and the foreground, but they make isPlaying
        // false.
        isPlaying.value = sounds.isNotEmpty() && !paused
        if (sounds.isNotEmpty() && !foreground) {
            // startForeground runs only once there are sounds, and stopForeground with
            // STOP_FOREGROUND_REMOVE takes notification 1 away when the last sound stops.
            startForeground(1, notificationBuilder.build())
            foreground = true
        } else if (sounds.isEmpty() && foreground) {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            foreground = false
        }
    }

    companion object {
        const val EXTRA_SOUND = "EXTRA_SOUND"
        const val EXTRA_LAUNCHER = "EXTRA_LAUNCHER"
        const val EXTRA_MIX_ID = "EXTRA_MIX_ID"
        private const val CHANNEL_ID = "player"

        /** Hands the action to the service, with the sound, the launcher and the mix when given. */
        @JvmStatic
        fun send(context: Context, action: String, sound: Sound? = null, launcher: String? = null, mixId: Long? = null) {
            // The sound extra is always put, null included, and onStartCommand reads null back as
            // no sound.
            val intent = Intent(context, PlayerService::class.java).setAction(action).putExtra(EXTRA_SOUND, sound)
            launcher?.let { intent.putExtra(EXTRA_LAUNCHER, it) }
            mixId?.let { intent.putExtra(EXTRA_MIX_ID, it) }
            context.startService(intent)
        }

        /** The sounds playing now, with their volumes. */
        @JvmField
        val playingSounds = MutableLiveData<Set<Sound>>(emptySet())

        /** Every sound played in this process by id, with its last volume. */
        @JvmField
        val playedSounds: MutableMap<Long, Sound> = mutableMapOf()

        /** True while sounds play and are not paused. */
        @JvmField
        val isPlaying = MutableLiveData(false)

        /** Who started the current playback: "SOUNDS_LAUNCHER" or "MIX_LAUNCHER". */
        @JvmField
        var launcher: String? = null

        /** The mix playing, or -1. */
        @JvmField
        var currentMixId: Long = -1

        /**
         * A true value set from outside stops all playback through expiryObserver; false or null
         * is ignored.
         */
        @JvmField
        val timerExpired = MutableLiveData<Boolean>()
    }
}
