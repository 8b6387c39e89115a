package app.sounds

import app.model.SoundCategory
import com.elnovo.gigihadid_wallpaper.service.PlayerService

suspend fun SoundsViewModel.updateSections() {
    val sounds = repository.getSounds()

    // Create a mutable map of category to section
    val sectionMap = mutableMapOf<SoundCategory, Section>()
    // Every category gets a section, even an empty one, in declaration order, since mutableMapOf
    // keeps insertion order.
    for (category in SoundCategory.values()) {
        sectionMap[category] = Section(category)
    }

    // Add each sound to its corresponding section
    sounds.forEach { sound ->
        sectionMap[sound.category]?.items ?: return@forEach

        // A played copy replaces the repository sound; containsKey guards the !! below.
        if (PlayerService.launcher == "SOUNDS_LAUNCHER" && PlayerService.playedSounds.containsKey(sound.id)) {
            sectionMap[sound.category]?.items?.add(PlayerService.playedSounds[sound.id]!!)
        } else {
            sectionMap[sound.category]?.items?.add(sound)
        }
    }

    // Convert the map values to a list and update sectionsLiveData
    val sections = sectionMap.values.toList()
    sectionsLiveData.postValue(sections)
}
