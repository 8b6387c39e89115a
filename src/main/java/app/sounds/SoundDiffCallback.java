/*
 * Tells ListAdapter's diff that two sounds are the same row when their ids match, and that the row
 * needs no rebind only when all their values are equal.
 */
package app.sounds;

import androidx.recyclerview.widget.DiffUtil;

import app.model.Sound;

public final class SoundDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object object, Object object2) {
        Sound sound = (Sound)object;
        Sound sound2 = (Sound)object2;
        return kotlin.jvm.internal.Intrinsics.areEqual(sound, sound2);
    }

    @Override
    public final boolean areItemsTheSame(Object object, Object object2) {
        Sound sound = (Sound)object;
        Sound sound2 = (Sound)object2;
        return sound.id == sound2.id;
    }
}
