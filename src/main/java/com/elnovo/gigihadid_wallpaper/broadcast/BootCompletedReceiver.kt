/*
 * Answers the broadcast by starting RescheduleAlarmsService, whatever the intent's action.
 */
package com.elnovo.gigihadid_wallpaper.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elnovo.gigihadid_wallpaper.service.RescheduleAlarmsService

/** Alarms do not survive a reboot: sets them again through RescheduleAlarmsService. */
class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        context.startService(Intent(context, RescheduleAlarmsService::class.java))
    }
}
