/*
 * Starts a background job on each start command that reads the stored alarm off the main thread.
 * It reschedules the alarm or falls back to the daily alarm manager. Repository, scheduler and
 * context are resolved through Koin only on first use.
 */
package com.elnovo.gigihadid_wallpaper.service

import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import app.repository.AlarmRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import utils.EveryDayAlarmManager

class RescheduleAlarmsService : LifecycleService() {

    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * SYNCHRONIZED makes each dependency resolve once, even if several coroutines read it at the
     * same time.
     */
    private val alarmRepositoryLazy: Lazy<AlarmRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, AlarmRepositoryProvider(this))
    private val schedulerLazy: Lazy<EveryDayAlarmManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, SchedulerProvider(this))
    private val contextLazy: Lazy<Context> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextProvider(this))

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Reschedule the stored alarm if it was started, otherwise show the notification.
        ioScope.launch {
            val alarm = async { alarmRepositoryLazy.value.getAlarm() }
            // A null alarm, or one whose started flag is false, goes to the scheduler branch.
            if (alarm.await()?.started == true) {
                alarm.await()
                    ?.schedule(contextLazy.value)
            } else {
                schedulerLazy.value.startAlarm()
            }
        }
        // START_STICKY asks the system to restart the service after it is killed, possibly with a
        // null intent, which this code never reads.
        return START_STICKY
    }
}
