package repository

import app.alarm.EventData
import app.alarm.Sound

/**
 * The suspend calls of app.repository.Repository, which implements them on the IO dispatcher.
 */
interface MixRepository {
    suspend fun getMixes(): List<EventData>

    suspend fun getMix(id: Long): EventData?

    suspend fun getSounds(): List<Sound>

    suspend fun saveMix(mix: EventData)

    suspend fun deleteMix(id: Long)
}
