package app.bedtime

import com.elnovo.gigihadid_wallpaper.ui.settings.SettingsFragment

class SetListenersAlarmCoroutine(private val fragment: SettingsFragment) {

    suspend operator fun invoke() {
        val alarm = fragment.viewModel.fetchAlarm()
        // With no stored alarm, nothing is cancelled or saved.
        if (alarm != null) {
            alarm.cancelAlarm(fragment.e0())
            fragment.viewModel.setAlarm(alarm)
            fragment.preferenceStore.showNotification()
        }
    }
}
