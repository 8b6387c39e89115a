/*
 * Lets callers assign contentIntent as a field at any time before build. build then applies it,
 * replacing any intent set earlier through setContentIntent, and a null field clears it.
 */
package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * NotificationCompat.Builder whose content intent is a plain field, applied on each build.
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    @JvmField
    var contentIntent: PendingIntent? = null

    override fun build(): Notification {
        setContentIntent(contentIntent)
        return super.build()
    }
}
