package app.mixsounds;

import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;

import app.sounds.SoundEvent;
import app.model.Sound;

/**
 * Same behaviour as MixVolumeSeekListener with the arguments in the other order. It mutates
 * the shared Sound's volume and reports every change, whether made by the user or not.
 */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Sound sound;
    public final MutableLiveData<SoundEvent> event;

    public VolumeSeekListener(Sound sound, MutableLiveData<SoundEvent> event) {
        this.sound = sound;
        this.event = event;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Sound sound = this.sound;
        sound.volume = progress;
        this.event.setValue(new SoundEvent.VolumeChanged(sound));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
