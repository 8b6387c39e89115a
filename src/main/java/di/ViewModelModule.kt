/*
 * Declares each screen's view model. Koin's viewModel factory gives each owner its own instance
 * and fills every get() with the registered dependency of the matching constructor type;
 * TimerViewModel needs none.
 */
package di

import app.bedtime.SettingsViewModel
import app.mixes.MixesViewModel
import app.timer.TimerViewModel
import app.ui.listeners.PlayerViewModel
import app.sounds.SoundsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ViewModelModule {
    @JvmField
    val module: Module = module {
        viewModel { MixesViewModel(get()) }
        viewModel { PlayerViewModel(get()) }
        viewModel { SoundsViewModel(get()) }
        viewModel { app.mixsounds.MixSoundsViewModel(get()) }
        viewModel { TimerViewModel() }
        viewModel { SettingsViewModel(get()) }
    }
}
