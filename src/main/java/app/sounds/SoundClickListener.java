/*
 * Turns a tap on a sound tile into a SelectionToggled event on the shared LiveData. The event
 * carries the sound and this tile's holder, so whoever observes the LiveData can both update state
 * and restyle the tapped tile.
 */
package app.sounds;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.model.Sound;

/**
 * Posts SelectionToggled on click. It does not change sound.selected itself;
 * SoundsViewModel.handleEvent reads the flag as it stands.
 */
public final class SoundClickListener implements View.OnClickListener {
    public final MutableLiveData event;
    public final Sound sound;
    public final SoundViewHolder viewHolder;

    public SoundClickListener(MutableLiveData event, Sound sound, SoundViewHolder soundViewHolder) {
        this.event = event;
        this.sound = sound;
        this.viewHolder = soundViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MutableLiveData liveData = this.event;
        Sound clickedSound = this.sound;
        SoundViewHolder soundViewHolder = this.viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$event");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickedSound, "$sound");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soundViewHolder, "this$0");
        // setValue must run on the main thread, as click callbacks do, and it reaches active
        // observers before onClick returns.
        liveData.setValue(new SoundEvent.SelectionToggled(clickedSound, soundViewHolder));
    }
}
