/*
 * Base for the events carried on the sounds' live data, each naming the affected sound. The four
 * subclasses mark a selection toggle (which also carries the view holder), a sound start, a sound
 * stop and a volume change. Only the volume event rejects a null sound.
 */
package app.sounds;

import app.model.Sound;

public abstract class SoundEvent {
    public final Sound sound;

    public SoundEvent(Sound sound) {
        this.sound = sound;
    }

    public static final class SelectionToggled extends SoundEvent {
        public final SoundViewHolder viewHolder;

        public SelectionToggled(Sound sound, SoundViewHolder soundViewHolder) {
            super(sound);
            this.viewHolder = soundViewHolder;
        }
    }

    public static final class SoundStarted extends SoundEvent {
        public SoundStarted(Sound sound) {
            super(sound);
        }
    }

    public static final class SoundStopped extends SoundEvent {
        public SoundStopped(Sound sound) {
            super(sound);
        }
    }

    public static final class VolumeChanged extends SoundEvent {
        public VolumeChanged(Sound sound) {
            super(sound);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sound, "sound");
        }
    }
}
