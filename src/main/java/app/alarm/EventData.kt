package app.alarm

import android.net.Uri
import model.EventType

/**
 * A mix: sounds played together with their volumes, under a title and an optional picture. A
 * premium mix is left out where a mix is picked at random.
 */
data class EventData(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val sounds: List<Sound>,
    @JvmField val imageUri: Uri?,
    @JvmField val category: EventType,
    @JvmField val isPremium: Boolean,
    @JvmField val isCustom: Boolean,
) {
    val excluded: Boolean
        get() = isPremium
}
