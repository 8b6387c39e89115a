/*
 * Converts mixes to and from their stored form. fromMix flattens a Mix into a row, and
 * soundsToText and soundsFromText turn the row's sound list into one JSON text column and back, so
 * the two text methods must agree on keys and value types.
 */
package app.entities

import app.model.Mix
import app.model.SoundCategory
import model.MixCategory
import org.json.JSONArray
import org.json.JSONObject

/**
 * A row of the mixes table. The sounds, each with its volume, are stored as one JSON array in the
 * soundsEntities column, the picture as its uri string and the category as its MixCategory name.
 */
data class MixEntity(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val soundsEntities: List<SoundEntity>,
    @JvmField val picturePath: String?,
    @JvmField val category: MixCategory?,
    @JvmField val isPremium: Boolean,
    @JvmField val isCustom: Boolean,
) {
    companion object {
        /**
         * Each sound's selected flag is dropped, because SoundEntity has no such field.
         */
        @JvmStatic
        fun fromMix(mix: Mix) = MixEntity(
            mix.id,
            mix.title,
            mix.sounds.map { SoundEntity(it.id, it.title, it.file, it.icon, it.volume, it.category, it.isPremium) },
            mix.imageUri?.toString(),
            mix.category,
            mix.isPremium,
            mix.isCustom,
        )

        @JvmStatic
        fun soundsToText(sounds: List<SoundEntity>): String = JSONArray(sounds.map {
            // Array order follows list order, so reading the text back yields the sounds in the
            // same order.
            JSONObject().put("id", it.id).put("title", it.title).put("file", it.file).put("icon", it.icon)
                .put("volume", it.volume).put("category", it.category.name).put("isPremium", it.isPremium)
        }).toString()

        @JvmStatic
        fun soundsFromText(text: String): List<SoundEntity> {
            val array = JSONArray(text)
            return (0 until array.length()).map {
                val sound = array.getJSONObject(it)
                // A missing key or a wrongly typed value throws JSONException, and an unknown
                // category name makes valueOf throw IllegalArgumentException; either one fails the
                // whole list.
                SoundEntity(sound.getLong("id"), sound.getString("title"), sound.getInt("file"), sound.getInt("icon"),
                    sound.getInt("volume"), SoundCategory.valueOf(sound.getString("category")), sound.getBoolean("isPremium"))
            }
        }
    }
}
