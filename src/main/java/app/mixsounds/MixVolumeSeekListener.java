/*
 * Listens to one row's volume bar for MixSoundsAdapter, tied to a single Sound. Each progress
 * change updates that sound and publishes it as a VolumeChanged event. Touch start and stop do
 * nothing.
 */
package app.mixsounds;

import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;

import app.sounds.SoundEvent;
import app.model.Sound;

/**
 * Writes progress straight into the shared Sound and reports a VolumeChanged event on every
 * change. fromUser is not checked, so programmatic progress changes are reported too.
 */
public final class MixVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MutableLiveData<SoundEvent> event;
    public final Sound sound;

    public MixVolumeSeekListener(MutableLiveData<SoundEvent> event, Sound sound) {
        this.event = event;
        this.sound = sound;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MutableLiveData<SoundEvent> event = this.event;
        Sound sound = this.sound;
        // The Sound is changed in place rather than copied, so every list holding this instance
        // sees the new volume. Dragging to 35, for example, sets its volume to 35 before the event
        // is set.
        sound.volume = progress;
        // setValue requires the main thread, where SeekBar callbacks arrive.
        event.setValue(new SoundEvent.VolumeChanged(sound));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
