/*
 * Registers one app-wide EveryDayAlarmManager, created on first request from the Android context
 * and one more dependency that Koin resolves by type.
 */
package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import utils.EveryDayAlarmManager

object AppModule {
    @JvmField
    val module: Module = module {
        single { EveryDayAlarmManager(androidContext(), get()) }
    }
}
