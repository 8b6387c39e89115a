package app.mappers

import app.alarm.EventData
import app.entities.MixEntity

object MixMappers {
    /** A missing row (null) maps to no mix. */
    @JvmStatic
    fun toMix(entity: MixEntity?): EventData? = entity?.let { EventData.map(it) }
}
