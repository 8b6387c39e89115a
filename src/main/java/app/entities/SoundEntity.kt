package app.entities

import app.model.SoundCategory

/**
 * A row of the sounds table; the constructor takes the columns in table order.
 */
data class SoundEntity(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val file: Int,
    @JvmField val icon: Int,
    @JvmField val volume: Int,
    @JvmField val category: SoundCategory,
    @JvmField val isPremium: Boolean,
)
