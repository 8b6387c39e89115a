package app.bedtime

import com.elnovo.gigihadid_wallpaper.ui.settings.BedtimeReminderFragment
import ff.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetDataFromAlarmJob(
    private val fragment: BedtimeReminderFragment
) {
    suspend fun run() {
        // A null alarm leaves every field as it is.
        fragment.viewModelOf.fetchAlarm()?.let {
            // View updates must run on the main thread.
            withContext(Dispatchers.Main) {
                fragment.run {

                    bedtime = g_2.H(it.hour, it.minute)

                    binding.apply {
                        // Pads to two digits, e.g. 7 becomes "07".
                        hourText.setText("%02d".format(bedtime.a.toInt()))
                        minuteText.setText("%02d".format(bedtime.b.toInt()))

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
