/*
 * Builds the data layer once: the two providers, one Repository from four dependencies resolved by
 * type, and AlarmRepository.
 */
package di

import app.providers.MixProvider
import app.providers.SoundsProvider
import app.repository.AlarmRepository
import app.repository.Repository
import org.koin.core.module.Module
import org.koin.dsl.module
import repository.MixRepository

object RepositoryModule {
    @JvmField
    val module: Module = module {
        single { SoundsProvider() }
        single { MixProvider() }
        single { Repository(get(), get(), get(), get()) }
        // MixRepository resolves to that same Repository singleton, so both types share one
        // instance.
        single<MixRepository> { get<Repository>() }
        single { AlarmRepository(get()) }
    }
}
