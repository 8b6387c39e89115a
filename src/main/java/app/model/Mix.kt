/*
 * The in-memory mix that MixEntity.fromMix stores and Mix.map reads back. Storing turns the
 * picture into its uri string and reading parses it again. Because map replaces a missing category
 * with Others, a reloaded mix always has one.
 */
package app.model

import android.net.Uri
import app.entities.MixEntity
import app.mappers.SoundMappers
import model.MixCategory

/**
 * A mix: sounds played together with their volumes, under a title and an optional picture. A
 * premium mix is left out where a mix is picked at random.
 */
data class Mix(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val sounds: List<Sound>,
    @JvmField val imageUri: Uri?,
    @JvmField val category: MixCategory,
    @JvmField val isPremium: Boolean,
    @JvmField val isCustom: Boolean,
) {
    /**
     * Computed on each read, so a copy with isPremium false is never excluded.
     */
    val excluded: Boolean
        get() = isPremium

    companion object {
        /** A stored row as a mix: the picture from its uri string, a missing category as Others. */
        @JvmStatic
        fun map(entity: MixEntity) = Mix(
            entity.id,
            entity.title,
            entity.soundsEntities.map(SoundMappers::toSound),
            entity.picturePath?.let(Uri::parse),
            entity.category ?: MixCategory.Others,
            entity.isPremium,
            entity.isCustom,
        )
    }
}
