package app.mixsounds;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import app.model.Sound;

/**
 * areContentsTheSame compares whole Sound objects with equals, while areItemsTheSame treats any
 * two sounds with equal titles as matching.
 */
public final class SoundDiffCallback extends DiffUtil.ItemCallback {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Sound sound = (Sound) obj;
        Sound sound2 = (Sound) obj2;
        return Intrinsics.areEqual(sound, sound2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Sound sound = (Sound) obj;
        Sound sound2 = (Sound) obj2;
        // Distinct sounds that share a title count as equal here.
        return Intrinsics.areEqual(sound.title, sound2.title);
    }
}
