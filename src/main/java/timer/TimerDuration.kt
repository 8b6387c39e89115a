/*
 * Each preset is a singleton whose TimeValue is built once, when that object is first loaded;
 * TimeValue.of range-checks every one of them.
 */
package timer

import time.TimeValue
import java.io.Serializable

/**
 * The sleep timer's chosen time (what app.timer calls TimerTime): nothing chosen yet, Off, a
 * preset, or a custom value. [time] is the span to count down, null when there is none. Sent to
 * TimerService as an intent extra.
 */
sealed class TimerDuration(@JvmField val time: TimeValue?) : Serializable {
    object Empty : TimerDuration(null)
    /**
     * Off and Empty both carry a null time, so only the object itself tells them apart;
     * TimeObserver shows the Off text for both.
     */
    object Off : TimerDuration(null)
    object Minutes10 : TimerDuration(TimeValue.of(0, 10))
    object Minutes15 : TimerDuration(TimeValue.of(0, 15))
    object Minutes20 : TimerDuration(TimeValue.of(0, 20))
    object Minutes30 : TimerDuration(TimeValue.of(0, 30))
    object Minutes40 : TimerDuration(TimeValue.of(0, 40))
    object Minutes50 : TimerDuration(TimeValue.of(0, 50))
    object Hour1 : TimerDuration(TimeValue.of(1, 0))
    object Hour2 : TimerDuration(TimeValue.of(2, 0))
    object Hour3 : TimerDuration(TimeValue.of(3, 0))
    object Hour4 : TimerDuration(TimeValue.of(4, 0))
    object Hour8 : TimerDuration(TimeValue.of(8, 0))
    /**
     * A class, not an object, so each custom choice is a new instance; compare time fields rather
     * than instances.
     */
    class Value(time: TimeValue) : TimerDuration(time)
}
