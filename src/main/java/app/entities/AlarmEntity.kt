package app.entities

/**
 * A row of the alarms table, in the field order of AlarmItem.
 */
data class AlarmEntity(
    @JvmField val alarmId: Int,
    @JvmField val hour: Int,
    @JvmField val minute: Int,
    @JvmField val title: String,
    @JvmField val started: Boolean,
    @JvmField val isCustom: Boolean,
    @JvmField val monday: Boolean,
    @JvmField val tuesday: Boolean,
    @JvmField val wednesday: Boolean,
    @JvmField val thursday: Boolean,
    @JvmField val friday: Boolean,
    @JvmField val saturday: Boolean,
    @JvmField val sunday: Boolean,
)
