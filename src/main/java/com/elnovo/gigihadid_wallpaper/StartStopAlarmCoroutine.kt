/*
 * Adapts startStopAlarmCoroutine to a suspend block. The scope passed in is ignored, and the alarm
 * manager's own scope is used instead.
 */
package com.elnovo.gigihadid_wallpaper

import kotlinx.coroutines.CoroutineScope
import utils.EveryDayAlarmManager
import utils.startStopAlarmCoroutine

/** The block App.onCreate launches: toggles the daily reminder in the alarm manager's scope. */
class StartStopAlarmCoroutine(private val manager: EveryDayAlarmManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startStopAlarmCoroutine(manager.scope, manager)
}
