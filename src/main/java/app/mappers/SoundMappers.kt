/*
 * Builds a Sound from a stored row; the two types list icon and file in different orders.
 */
package app.mappers

import app.model.Sound
import app.entities.SoundEntity

object SoundMappers {
    @JvmStatic
    fun toSound(entity: SoundEntity) =
        Sound(entity.id, entity.title, entity.icon, entity.file, entity.volume, entity.category, entity.isPremium)
}
