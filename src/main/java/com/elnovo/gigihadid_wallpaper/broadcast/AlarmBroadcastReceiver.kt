/*
 * Posts the reminder notification when its alarm fires. The optional days extra decides by today's
 * weekday whether to post at all. On Android O and later the channel is created on every delivery,
 * and every post reuses one notification id.
 */
package com.elnovo.gigihadid_wallpaper.broadcast

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.elnovo.gigihadid_wallpaper.R
import java.util.Calendar

/** Shows the reminder notification with the alarm's title when its alarm fires on a chosen day. */
class AlarmBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val days = intent.getBooleanArrayExtra(EXTRA_DAYS)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Wednesday (4) reads index 3.
        // Without the extra the notification shows every day, and when the extra is given the
        // array needs seven entries.
        if (days != null && !days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
            .setAutoCancel(true)
            .build()
        // The fixed id replaces any reminder still on screen instead of stacking a second one.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        /** The chosen days, Sunday first. */
        const val EXTRA_DAYS = "EXTRA_DAYS"
        const val CHANNEL_ID = "bedtime_reminder"
        const val NOTIFICATION_ID = 2
    }
}
