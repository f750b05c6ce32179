/*
 * Applies every seek bar change directly to the music stream volume and keeps the fragment's
 * currentVolume field equal to what was set.
 */
package welneria.listeners

import android.media.AudioManager
import android.widget.SeekBar
import com.fp.stickerbox.prank.welneria.WelneRiaFragment

class VolumeSeekBarListener(private val fragment: WelneRiaFragment) : SeekBar.OnSeekBarChangeListener {
    /**
     * fromUser is not checked, so a progress change made in code also changes the system volume.
     * The 0 flag passes no volume flags, so no system volume UI is requested.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        with(fragment) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            currentVolume = progress
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // required to implement it
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // required to implement it
    }
}
