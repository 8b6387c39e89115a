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
        // A null alarm leaves every field as it is.
        BedtimeReminderFragment.getViewModel(fragment).fetchAlarm()?.let {
            // View updates must run on the main thread.
            withContext(Dispatchers.Main) {
                fragment.run {

                    reminderTime = TimeValue.of(it.hour, it.minute)

                    binding.apply {
                        // Pads to two digits, e.g. 7 becomes "07".
                        hourText.setText("%02d".format(reminderTime.hour.toInt()))
                        minuteText.setText("%02d".format(reminderTime.minute.toInt()))

                        // Each day's flag sets that day's button selected state.
                        sunday.button.isSelected = it.sunday
                        monday.button.isSelected = it.monday
                        tuesday.button.isSelected = it.tuesday
                        wednesday.button.isSelected = it.wednesday
                        thursday.button.isSelected = it.thursday
                        friday.button.isSelected = it.friday
                        saturday.button.isSelected = it.saturday
                    }

                }
            }
        }
    }
}
