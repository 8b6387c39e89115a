/*
 * Seek bar listener that writes each progress value into the bound sound's volume and then posts a
 * volume-changed event for that sound on the shared live data.
 */
package app.sounds;

import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;

import app.model.Sound;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Sound sound;
    public final MutableLiveData<SoundEvent> event;

    public SeekBarListener(Sound sound, MutableLiveData<SoundEvent> event) {
        this.sound = sound;
        this.event = event;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This also runs for programmatic progress changes, not just user drags, because fromUser
        // is never checked.
        this.sound.volume = progress;
        this.event.setValue(new SoundEvent.VolumeChanged(this.sound));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
