/*
 * Loads the stored alarm through the fragment's view model and copies its time and weekday flags
 * into the bedtime reminder screen; when fetchAlarm returns null nothing changes.
 */
package app.bedtime

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import time.TimeValue

internal class SetDataFromAlarmJob(
    private val fragment: BedtimeReminderFragment, completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        BedtimeReminderFragment.getViewModel(fragment).fetchAlarm()?.let {
            // View writes must run on the main thread, so only they switch dispatchers, while the
            // fetch runs in the caller's context.
            withContext(Dispatchers.Main) {
                fragment.run {

                    reminderTime = TimeValue.of(it.hour, it.minute)

                    binding.apply {
                        // reminderTime is assigned first because these fields read it back; %02d
                        // zero-pads, so hour 7 shows as 07.
                        hoursTv.setText("%02d".format(reminderTime.hour.toInt()))
                        minutesTv.setText("%02d".format(reminderTime.minute.toInt()))

                        sundayBtn.btn.isSelected = it.sunday
                        mondayBtn.btn.isSelected = it.monday
                        tuesdayBtn.btn.isSelected = it.tuesday
                        wednesdayBtn.btn.isSelected = it.wednesday
                        thursdayBtn.btn.isSelected = it.thursday
                        fridayBtn.btn.isSelected = it.friday
                        saturdayBtn.btn.isSelected = it.saturday
                    }

                }
            }
        }
    }
}
