/*
 * Runs as a suspend block taking a CoroutineScope. It fetches the stored alarm through the
 * settings fragment's view model and cancels it with the fragment's context. It saves the alarm
 * back with started now false, then calls startAlarm on the fragment's alarmManager.
 */
package app.bedtime

import com.elnovo.gigihadid_wallpaper.ui.settings.SettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DisableAlarmCoroutine(private val fragment: SettingsFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val alarm = fragment.viewModel.fetchAlarm()
        // With no stored alarm, nothing is cancelled or saved.
        if (alarm != null) {
            alarm.cancelAlarm(fragment.requireContext())
            // Saving after cancelAlarm stores started as false.
            fragment.viewModel.setAlarm(alarm)
            fragment.alarmManager.startAlarm()
        }
    }
}
