/*
 * Reads the stored alarm and sets the bedtime reminder switch to its started flag on the main
 * thread; a null alarm leaves the switch as it is.
 */
package app.bedtime

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetSwitchStatusJob(
    private val fragment: BedtimeReminderFragment, completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { run() }

    /**
     * With no alarm this yields null, which invoke discards.
     */
    suspend fun run() = BedtimeReminderFragment.getViewModel(fragment).fetchAlarm()?.let {
        withContext(Dispatchers.Main) {
            fragment.binding.bedtimeReminderSwitch.isChecked = it.started
        }
    }
}
