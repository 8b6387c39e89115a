/*
 * Turns repository.getMixes() into a value that can be passed wherever a suspend block taking a
 * scope is expected.
 */
package repository

import app.model.Mix
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine block that loads every mix.
 */
class LoadMixesBlock(private val repository: MixRepository) : suspend (CoroutineScope) -> List<Mix> {
    override suspend fun invoke(scope: CoroutineScope) = repository.getMixes()
}
