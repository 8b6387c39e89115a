/*
 * Two suspend calls for one alarm: a read that may return null, and a save.
 */
package app.repository

import app.alarm.AlarmItem

/**
 * The suspend calls of AlarmRepository, which implements them on the IO dispatcher.
 */
interface AlarmStore {
    suspend fun getAlarm(): AlarmItem?

    suspend fun saveAlarm(alarm: AlarmItem)
}
