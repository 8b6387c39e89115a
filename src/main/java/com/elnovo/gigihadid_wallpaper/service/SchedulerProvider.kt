/*
 * Lets Koin resolve the EveryDayAlarmManager through the given component only when invoked, so the
 * scheduler can be created lazily on first access.
 */
package com.elnovo.gigihadid_wallpaper.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import utils.EveryDayAlarmManager

class SchedulerProvider(private val component: ComponentCallbacks) :
    Function0<EveryDayAlarmManager> {
    public override operator fun invoke(): EveryDayAlarmManager {
        return component.get()
    }
}
