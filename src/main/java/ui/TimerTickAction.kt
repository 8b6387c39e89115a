/*
 * Collects timer ticks given in milliseconds and updates the activity's shared idle time, then
 * republishes it by setting LiveData.value, which must happen on the main thread.
 */
package ui

import androidx.navigation.NavController
import com.elnovo.gigihadid_wallpaper.MainActivity
import com.elnovo.gigihadid_wallpaper.R

/**
 * Advances the activity's idle time by each tick. After [SLEEP_SCREEN_AFTER_SECONDS] without a
 * touch, the sleep-timer screen opens (nowhere else leads to it); a tap there goes back.
 */
class TimerTickAction(private val activity: MainActivity, private val navController: NavController) :
    suspend (Long) -> Unit {
    override suspend fun invoke(period: Long) {
        // Only whole seconds are added: both a 1000 ms and a 1500 ms tick add 1 s.
        activity.idleTime = activity.idleTime.plusSeconds(period / 1000)
        activity.timeLiveData.value = activity.idleTime
        val current = navController.currentDestination?.id
        // This is an equality test, so navigation fires only on the tick that reaches exactly 60
        // s, and it is skipped when the sleep screen or greeting screen is already current.
        if (activity.idleTime.toSecondOfDay() == SLEEP_SCREEN_AFTER_SECONDS &&
            current != R.id.sleepTimerFragment && current != R.id.greetingFragment
        ) {
            navController.navigate(R.id.sleepTimerFragment)
        }
    }

    companion object {
        const val SLEEP_SCREEN_AFTER_SECONDS = 60
    }
}
