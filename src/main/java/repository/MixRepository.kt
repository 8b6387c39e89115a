/*
 * RepositoryModule binds this interface to the same Repository singleton, so every caller reaches
 * one shared instance; all calls suspend and must run inside a coroutine.
 */
package repository

import app.model.Mix
import app.model.Sound

/**
 * The suspend calls of app.repository.Repository, which implements them on the IO dispatcher.
 */
interface MixRepository {
    suspend fun getMixes(): List<Mix>

    suspend fun getMix(id: Long): Mix?

    suspend fun getSounds(): List<Sound>

    suspend fun saveMix(mix: Mix)

    suspend fun deleteMix(id: Long)
}
