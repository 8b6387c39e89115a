/*
 * Holds one weekday alarm and registers it with the system AlarmManager. schedule walks forward
 * day by day from today to the first chosen weekday whose hour:minute is still ahead. It then sets
 * a daily repeating RTC_WAKEUP alarm there, with the title and weekday flags as extras, and sets
 * started. cancelAlarm removes it through the same request code. Both methods change started only
 * in memory, so the caller has to save the item afterwards.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.elnovo.gigihadid_wallpaper.broadcast.AlarmBroadcastReceiver
import java.util.Calendar

/**
 * A reminder at a time of day on the chosen weekdays, as stored in the alarms table.
 */
data class AlarmItem(
    @JvmField val alarmId: Int,
    @JvmField val hour: Int,
    @JvmField val minute: Int,
    @JvmField val title: String,
    @JvmField var started: Boolean,
    @JvmField val isCustom: Boolean,
    @JvmField val monday: Boolean,
    @JvmField val tuesday: Boolean,
    @JvmField val wednesday: Boolean,
    @JvmField val thursday: Boolean,
    @JvmField val friday: Boolean,
    @JvmField val saturday: Boolean,
    @JvmField val sunday: Boolean,
) {
    /**
     * Sets a daily alarm from the next chosen day at hour:minute, or none when no day is chosen.
     * The receiver skips the days that are not chosen; the request code is the alarm id.
     */
    fun schedule(context: Context) {
        // Calendar numbers SUNDAY as 1 through SATURDAY as 7, so DAY_OF_WEEK minus 1 indexes this
        // array. That is why sunday comes first here, unlike the field order.
        val days = booleanArrayOf(sunday, monday, tuesday, wednesday, thursday, friday, saturday)
        val at = Calendar.getInstance()
        // The current time is taken before the time fields are overwritten, so it stays the
        // comparison point for every day tried.
        val now = at.timeInMillis
        at.set(Calendar.HOUR_OF_DAY, hour)
        at.set(Calendar.MINUTE, minute)
        at.set(Calendar.SECOND, 0)
        at.set(Calendar.MILLISECOND, 0)
        // Today, if the time is still ahead, up to the same weekday a week on.
        for (day in 0..7) {
            // Example: it is Wednesday 22:00 and the alarm is 21:30 on Wednesday only. Day 0 is
            // Wednesday 21:30, which is already past; Thursday to Tuesday are not chosen. Day 7 is
            // next Wednesday 21:30, which is chosen and ahead, so the alarm is set there. With no
            // day chosen, all eight tries fail and started is left as it was.
            if (days[at.get(Calendar.DAY_OF_WEEK) - 1] && at.timeInMillis > now) {
                val intent = Intent(context, AlarmBroadcastReceiver::class.java)
                    .putExtra(AlarmBroadcastReceiver.EXTRA_TITLE, title)
                    .putExtra(AlarmBroadcastReceiver.EXTRA_DAYS, days)
                (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).setRepeating(
                    AlarmManager.RTC_WAKEUP, at.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent(context, intent))
                // Only the in-memory flag changes here; nothing is written to the alarms table.
                started = true
                return
            }
            at.add(Calendar.DAY_OF_YEAR, 1)
        }
    }

    /**
     * The intent carries no extras, but intent matching for PendingIntent ignores extras. With the
     * same receiver class and request code, it still finds and cancels the scheduled alarm.
     */
    fun cancelAlarm(context: Context) {
        val intent = Intent(context, AlarmBroadcastReceiver::class.java)
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent(context, intent))
        started = false
    }

    /**
     * The alarm id is the request code, so each alarm id owns one slot. FLAG_UPDATE_CURRENT makes
     * a new schedule overwrite the extras of an earlier pending intent in that slot.
     */
    private fun pendingIntent(context: Context, intent: Intent): PendingIntent = PendingIntent.getBroadcast(
        context, alarmId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}
