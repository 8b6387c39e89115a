/*
 * Gives Java callers a fixed default time of 22:00 as plain hour and minute fields.
 */
package utils

/** Settings of the daily default notification. */
object AlarmDefaults {
    @JvmField
    val NOTIFICATION_TIME = Time(22, 0)

    class Time(@JvmField val hour: Int, @JvmField val minute: Int)
}
