package app.mixsounds;

import java.util.LinkedHashMap;

/**
 * Static maps shared by every adapter instance for the life of the process. This class never
 * clears them.
 */
public final class SoundAdapterCache {
    // sound id to the position of the holder it was bound to
    public static final LinkedHashMap soundPositions = new LinkedHashMap<>();
    // category to the adapter showing its sounds
    public static final LinkedHashMap sharedAdapters = new LinkedHashMap<>();
    // category to the sounds in it
    public static LinkedHashMap soundsByCategory = new LinkedHashMap<>();
}
