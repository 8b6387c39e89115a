package app.alarm

/**
 * A reminder at a time of day on the chosen weekdays, as stored in the alarms table.
 */
data class AlarmItem(
    @JvmField val alarmId: Int,
    @JvmField val hour: Int,
    @JvmField val minute: Int,
    @JvmField val title: String,
    @JvmField var started: Boolean,
    @JvmField val isCustom: Boolean,
    @JvmField val monday: Boolean,
    @JvmField val tuesday: Boolean,
    @JvmField val wednesday: Boolean,
    @JvmField val thursday: Boolean,
    @JvmField val friday: Boolean,
    @JvmField val saturday: Boolean,
    @JvmField val sunday: Boolean,
)
