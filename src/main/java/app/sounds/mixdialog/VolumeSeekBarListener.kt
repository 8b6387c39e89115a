/*
 * Moves the system music stream volume along with a seek bar.
 */
package app.sounds.mixdialog

import android.media.AudioManager
import android.widget.SeekBar

/**
 * Sets the system music volume to the bar's position.
 */
class VolumeSeekBarListener(private val audioManager: AudioManager) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The progress goes in unscaled as the stream's volume index, with no UI flags, and
        // changes made in code are applied as well.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
