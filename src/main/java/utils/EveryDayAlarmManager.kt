/*
 * Schedules and cancels a daily alarm identified by request code 2, using a default time and a
 * localized title. startAlarm builds an AlarmItem and lets it schedule itself, while cancelAlarm
 * rebuilds a matching broadcast PendingIntent and cancels it through AlarmManager. The repository
 * is exposed so callers can read the stored alarm.
 */
package utils

import app.alarm.AlarmItem
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.elnovo.gigihadid_wallpaper.R
import com.elnovo.gigihadid_wallpaper.broadcast.AlarmBroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.repository.AlarmRepository

class EveryDayAlarmManager(val context: Context, val alarmRepository: AlarmRepository) {
    @JvmField val scope = CoroutineScope(Dispatchers.IO)

    fun startAlarm() {
        val time = AlarmDefaults.NOTIFICATION_TIME
        val title = context.resources.getString(R.string.default_alarm_notification_title)
        AlarmItem(
            2,
            time.hour,
            time.minute,
            title,
            true,
            false,
            true,
            true,
            true,
            true,
            true,
            true,
            true
        ).schedule(context)
    }

    fun cancelAlarm() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling matches only if request code 2 and the intent's target class equal those used
        // when scheduling; Intent extras are ignored in that comparison.
        val pi = PendingIntent.getBroadcast(
            context, 2,
            Intent(context, AlarmBroadcastReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.cancel(pi)
    }
}
