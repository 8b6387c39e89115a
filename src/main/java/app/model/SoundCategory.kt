/*
 * Each constant also carries a display title that can differ from its enum name; for example,
 * Animal shows as Animals.
 */
package app.model

/**
 * The groups sounds are shown in; the stored name of each constant is its enum name.
 */
enum class SoundCategory(@JvmField val title: String) {
    Rain("Rain"),
    Nature("Nature"),
    Animal("Animals"),
    Transport("Transport"),
    CityAndInstrument("City & Instruments"),
    WhiteNoise("White Noise"),
    Meditation("Meditation"),
}
