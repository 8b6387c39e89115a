/*
 * Reads the stored alarm through the fragment's view model and, only when one exists, switches to
 * the main dispatcher to set the bedtime reminder switch from the alarm's started flag.
 */
package app.bedtime

import app.alarm.AlarmItem
import com.elnovo.gigihadid_wallpaper.ui.settings.SettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwitchStatusCoroutine(private val fragment: SettingsFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val alarm = fragment.viewModel.fetchAlarm()
        if (alarm != null) {
            // The switch is a view, so it is updated on the main thread.
            withContext(Dispatchers.Main) {
                SwitchStatusUpdateCoroutine(fragment, alarm).invoke()
            }
        }
    }

    class SwitchStatusUpdateCoroutine(private val fragment: SettingsFragment, private val alarm: AlarmItem) {

        operator fun invoke() {
            // Requires the fragment's binding to be set when this runs.
            fragment.binding!!.bedTimeReminderSwitch.isChecked = alarm.started
        }
    }
}
