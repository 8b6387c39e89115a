package app.bedtime

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment

internal class SetUpListenersJob(
    private val fragment: BedtimeReminderFragment
) {

    val viewModel get() = fragment.viewModelOf

    suspend fun run() {
        // Cancels before setting again, so one alarm stays registered.
        viewModel.fetchAlarm()?.let {
            it.cancelAlarm(fragment.requireContext())
            viewModel.setAlarm(it)
        }
    }
}
