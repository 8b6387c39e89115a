/*
 * A singleton that maps a stored row to a Mix through Mix.map.
 */
package app.mappers

import app.model.Mix
import app.entities.MixEntity

object MixMappers {
    /** A missing row (null) maps to no mix. */
    @JvmStatic
    fun toMix(entity: MixEntity?): Mix? = entity?.let { Mix.map(it) }
}
