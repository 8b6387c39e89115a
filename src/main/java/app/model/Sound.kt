package app.model

import java.io.Serializable

/**
 * One sound of the catalogue: its icon and raw file resources, its volume in percent and whether
 * the user has picked it. Two sounds are equal when all their values are.
 */
data class Sound(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val icon: Int,
    @JvmField val file: Int,
    @JvmField var volume: Int,
    @JvmField val category: SoundCategory,
    @JvmField val isPremium: Boolean = false,
    @JvmField var selected: Boolean = false,
) : Serializable
