/*
 * Runs as a suspend block for the settings screen. It fetches the stored alarm through the view
 * model and enables the bedtime reminder switch only when an alarm exists.
 */
package app.bedtime

import app.alarm.AlarmItem
import com.elnovo.gigihadid_wallpaper.ui.settings.SettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class EnableSwitchCoroutine(private val fragment: SettingsFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    /**
     * Unlike the other bedtime blocks, this one uses the scope it is given, so cancelling that
     * scope also cancels the fetch.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The fetch runs as a child of scope and is awaited at once.
        val alarm = scope.async { FetchAlarm(fragment).invoke() }.await()
        // With no alarm, the view is left unchanged.
        alarm?.also { fragment.binding!!.bedTimeReminderSwitch.isEnabled = true }
    }

    /**
     * Wraps the view model's fetchAlarm so it can run inside async.
     */
    private class FetchAlarm(private val fragment: SettingsFragment) {

        suspend operator fun invoke(): AlarmItem? =
            fragment.viewModel.fetchAlarm()
    }
}
