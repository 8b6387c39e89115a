/*
 * Runs as a suspend block for the bedtime reminder screen. It fetches the stored alarm, cancels it
 * with the fragment's context and saves it back with started false.
 */
package app.bedtime

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class DisableAlarmJob(
    private val fragment: BedtimeReminderFragment, completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Read through the fragment's static accessor on every use rather than kept in a field.
     */
    val viewModel get() = BedtimeReminderFragment.getViewModel(fragment)

    suspend fun run() {
        // Cancels before setting again, so one alarm stays registered.
        viewModel.fetchAlarm()?.let {
            it.cancelAlarm(fragment.requireContext())
            viewModel.setAlarm(it)
        }
    }
}
