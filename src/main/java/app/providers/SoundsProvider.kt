package app.providers

/**
 * The source of the sound catalogue handed to the repository; the catalogue itself is SoundType.
 */
class SoundsProvider
