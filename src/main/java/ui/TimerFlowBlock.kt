/*
 * Serves as the body of a cold Flow of ticks: each collection loops, waiting one period and then
 * emitting that period so the collector knows how much time passed.
 */
package ui

import com.elnovo.gigihadid_wallpaper.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** The tick flow's body: emits the period (ms) once every period while the activity lives. */
class TimerFlowBlock(private val activity: MainActivity, private val period: Long) :
    suspend (FlowCollector<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) {
        // Checked before each wait, so once the activity is finishing at most one more tick goes
        // out before the flow completes; the first tick comes one full period after collection
        // starts.
        while (!activity.isFinishing) {
            delay(period)
            collector.emit(period)
        }
    }
}
