/*
 * Toggles the daily alarm: it reads the stored alarm, cancels the alarm if it has started, and
 * otherwise starts it.
 */
package utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun startStopAlarmCoroutine(
        scope: CoroutineScope, everyDayAlarmManager: EveryDayAlarmManager
) {
    // Awaiting the result right away suspends the caller until the repository lookup finishes.
    val alarmDeferred = scope.async { everyDayAlarmManager.alarmRepository.getAlarm() }
    val alarm = alarmDeferred.await()
    // A missing alarm and a stopped alarm both lead to starting it.
    if (alarm?.started == true) {
        everyDayAlarmManager.cancelAlarm()
    } else {
        everyDayAlarmManager.startAlarm()
    }
}
