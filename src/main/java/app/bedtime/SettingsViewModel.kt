/*
 * Passes alarm reads and writes between the settings screen and the alarm repository.
 */
package app.bedtime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmItem
import app.repository.AlarmRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(private val alarmRepository: AlarmRepository) : ViewModel() {

    /**
     * Runs on the caller's coroutine and dispatcher, since this method adds no context switch of
     * its own.
     */
    suspend fun fetchAlarm() = alarmRepository.getAlarm()

    fun setAlarm(alarm: AlarmItem) {
        viewModelScope.launch {
            // The save runs off the main thread, and clearing the view model cancels the job.
            withContext(Dispatchers.IO) {
                alarmRepository.saveAlarm(alarm)
            }
        }
    }
}
