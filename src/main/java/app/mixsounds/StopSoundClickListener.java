package app.mixsounds;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import app.sounds.SoundEvent;
import app.model.Sound;

/**
 * Each click builds a SoundStopped event for the sound captured at bind time.
 * MixSoundsViewModel.onSoundEvent removes that sound from its playing list.
 */
public final class StopSoundClickListener implements View.OnClickListener {
    public final MutableLiveData event;
    public final Sound sound;

    public StopSoundClickListener(MutableLiveData event, Sound sound) {
        this.event = event;
        this.sound = sound;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MutableLiveData event = this.event;
        Sound sound = this.sound;
        Intrinsics.checkNotNullParameter(event, "$event");
        Intrinsics.checkNotNullParameter(sound, "$sound");
        event.setValue(new SoundEvent.SoundStopped(sound));
    }
}
