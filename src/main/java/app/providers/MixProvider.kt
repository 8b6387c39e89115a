/*
 * Builds the fixed starter mixes, each made from SoundType catalogue entries with a volume
 * override. InitializeMixesContinuation inserts them only into an empty table.
 */
package app.providers

import app.model.Mix
import app.providers.SoundType.*
import model.MixCategory

/**
 * The ready mixes the mixes table starts with: catalogue sounds at set volumes, two per kind.
 */
class MixProvider {
    fun getMixes(): List<Mix> = listOf(
        mix(1, "Rainy Night", MixCategory.Sleep, LightRain to 70, Crickets to 40),
        mix(2, "Deep Sleep", MixCategory.Sleep, WhiteNoise to 50, HeavyRain to 40),
        mix(3, "Forest Walk", MixCategory.Relax, Forest to 70, Birds to 50, River to 40),
        mix(4, "Calm Mind", MixCategory.Relax, SingingBowl to 60, Chimes to 40),
        mix(5, "Coffee Shop", MixCategory.Focus, Cafe to 60, Piano to 40),
        mix(6, "Night Train", MixCategory.Focus, Train to 60, Fan to 30),
    )

    /**
     * Each pair replaces the catalogue's default volume of 50; for example, Forest to 70 yields
     * Forest at volume 70. Every mix has no picture and is neither premium nor custom.
     */
    private fun mix(id: Long, title: String, category: MixCategory, vararg sounds: Pair<SoundType, Int>) =
        Mix(id, title, sounds.map { (type, volume) -> type.toSound().copy(volume = volume) }, null, category, false, false)
}
