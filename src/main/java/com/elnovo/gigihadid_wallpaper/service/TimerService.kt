/*
 * Counts down in a coroutine tied to the service's lifecycle. A new start cancels any countdown
 * before deciding what to do, so only one countdown ever runs. The service stops itself when a
 * countdown ends or when no time is given.
 */
package com.elnovo.gigihadid_wallpaper.service

import android.content.Intent
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.timer.StartTimerContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import time.TimeValue
import timer.TimerDuration

/**
 * The sleep timer: ACTION_START_TIMER with EXTRA_TIME counts the chosen time down once a second,
 * publishing each value in [timeLeft]; [running] turns false at zero. Off (or no time) cancels a
 * running countdown.
 */
class TimerService : LifecycleService() {
    private var countdown: Job? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (intent?.action == ACTION_START_TIMER) {
            startTimer(intent.getSerializableExtra(EXTRA_TIME) as TimerDuration?)
        }
        return START_NOT_STICKY
    }

    private fun startTimer(duration: TimerDuration?) {
        // This is read before cancel, which would make isActive false.
        val wasRunning = countdown?.isActive == true
        countdown?.cancel()
        val start = duration?.time
        if (start == null || start.toSecondOfDay() == 0) {
            // running turns false only when a countdown was actually cut short, so observers never
            // hear of a stop that did not happen.
            if (wasRunning) {
                running.value = false
            }
            stopSelf()
            return
        }
        running.value = true
        countdown = lifecycleScope.launch {
            flow {
                // Example: 3 seconds emit 3, 2, 1 and 0, with a one-second delay after each value
                // but the last, about three seconds in all.
                for (left in start.toSecondOfDay() downTo 0) {
                    emit(TimeValue.of(left.toLong()))
                    if (left > 0) delay(1000)
                }
            }.collect { StartTimerContinuation(null).invoke(it, null) }
            // A cancelled countdown throws out of delay and never reaches this line, so a start
            // that replaces it keeps the service alive.
            stopSelf()
        }
    }

    companion object {
        const val ACTION_START_TIMER = "ACTION_START_TIMER"
        const val EXTRA_TIME = "EXTRA_TIME"

        @JvmField
        val timeLeft = MutableLiveData<TimeValue>()

        @JvmField
        val running = MutableLiveData<Boolean>()
    }
}
