/*
 * Runs as a suspend block for the settings screen. It fetches the stored alarm, writes its time
 * into the reminder switch on the main thread, and schedules and saves it if it is not already
 * started.
 */
package app.bedtime

import androidx.databinding.a_2
import app.alarm.AlarmItem
import com.elnovo.gigihadid_wallpaper.R
import com.elnovo.gigihadid_wallpaper.ui.settings.SettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EnableAlarmCoroutine(private val fragment: SettingsFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // With no stored alarm, nothing is shown, scheduled or saved.
        val alarm = fragment.viewModel.fetchAlarm() ?: return

        // The text view is written on the main thread, since the caller's dispatcher may differ.
        withContext(Dispatchers.Main) {
            ShowAlarmTime(fragment, alarm).invoke()
        }

        // Only an alarm that is not started is scheduled and saved.
        if (!alarm.started) {
            // schedule sets started to true only when some weekday is chosen. Otherwise the alarm
            // is saved still not started.
            alarm.schedule(fragment.requireContext())
            fragment.alarmManager.cancelAlarm()
            // Saved after schedule so the stored row carries the new started value.
            fragment.viewModel.setAlarm(alarm)
            a_2.a(fragment.requireActivity())
        }
    }

    /**
     * Formats hour and minute through the time_format_short string resource into the reminder
     * switch's label.
     */
    class ShowAlarmTime(private val fragment: SettingsFragment, private val alarm: AlarmItem) {

        operator fun invoke() {
            // binding!! throws NullPointerException if the fragment's binding is null when this
            // runs.
            fragment.binding!!.bedTimeReminderSwitch.text =
                String.format(fragment.getString(R.string.time_format_short), alarm.hour, alarm.minute)
        }
    }
}
