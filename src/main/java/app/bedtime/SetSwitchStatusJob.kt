package app.bedtime

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetSwitchStatusJob(
    private val fragment: BedtimeReminderFragment
) {
    /**
     * A null alarm leaves the switch untouched; Main is needed for views.
     */
    suspend fun run() = fragment.viewModelOf.fetchAlarm()?.let {
        withContext(Dispatchers.Main) {
            fragment.binding.alarmSwitch.isChecked = it.started
        }
    }
}
