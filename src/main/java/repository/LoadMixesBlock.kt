package repository

import app.alarm.EventData
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine block that loads every mix.
 */
class LoadMixesBlock(private val repository: MixRepository) : suspend (CoroutineScope) -> List<EventData> {
    override suspend fun invoke(scope: CoroutineScope) = repository.getMixes()
}
