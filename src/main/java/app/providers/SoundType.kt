/*
 * Enumerates the fixed sound catalogue, pairing each sound's id and title with its drawable icon,
 * raw audio resource and category. toSound is the only way to get a Sound from it, and it builds a
 * new instance on every call, so callers such as MixProvider can copy or change the result without
 * affecting anyone else.
 */
package app.providers

import app.model.Sound
import app.model.SoundCategory
import com.elnovo.gigihadid_wallpaper.R

/**
 * The sound catalogue: each constant is one sound with its id, icon and raw file.
 */
enum class SoundType(
    private val id: Long,
    private val title: String,
    private val icon: Int,
    private val file: Int,
    private val category: SoundCategory,
) {
    /**
     * Ids run from 1 to 14 in declaration order. A saved mix keeps each sound's id, title, icon
     * and file as soundsToText wrote them, so editing an entry here doesn't change mixes that are
     * already stored.
     */
    LightRain(1, "Light Rain", R.drawable.ic_sound_light_rain, R.raw.light_rain, SoundCategory.Rain),
    HeavyRain(2, "Heavy Rain", R.drawable.ic_sound_heavy_rain, R.raw.heavy_rain, SoundCategory.Rain),
    Forest(3, "Forest", R.drawable.ic_sound_forest, R.raw.forest, SoundCategory.Nature),
    River(4, "River", R.drawable.ic_sound_river, R.raw.river, SoundCategory.Nature),
    Birds(5, "Birds", R.drawable.ic_sound_birds, R.raw.birds, SoundCategory.Animal),
    Crickets(6, "Crickets", R.drawable.ic_sound_crickets, R.raw.crickets, SoundCategory.Animal),
    Train(7, "Train", R.drawable.ic_sound_train, R.raw.train, SoundCategory.Transport),
    Airplane(8, "Airplane", R.drawable.ic_sound_airplane, R.raw.airplane, SoundCategory.Transport),
    Cafe(9, "Cafe", R.drawable.ic_sound_cafe, R.raw.cafe, SoundCategory.CityAndInstrument),
    Piano(10, "Piano", R.drawable.ic_sound_piano, R.raw.piano, SoundCategory.CityAndInstrument),
    WhiteNoise(11, "White Noise", R.drawable.ic_sound_white_noise, R.raw.white_noise, SoundCategory.WhiteNoise),
    Fan(12, "Fan", R.drawable.ic_sound_fan, R.raw.fan, SoundCategory.WhiteNoise),
    SingingBowl(13, "Singing Bowl", R.drawable.ic_sound_singing_bowl, R.raw.singing_bowl, SoundCategory.Meditation),
    Chimes(14, "Chimes", R.drawable.ic_sound_chimes, R.raw.chimes, SoundCategory.Meditation);

    /** The sound at half volume. */
    fun toSound() = Sound(id, title, icon, file, 50, category)
}
