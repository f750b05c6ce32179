package app.create.callbacks

import android.os.CountDownTimer
import com.fp.stickerbox.prank.create.RecordSoundFragment

/**
 * A duration of Long.MAX_VALUE / 2 means it never finishes by itself (the full MAX_VALUE would
 * overflow once added to the clock, and finish at once); it ticks every second until cancelled.
 */
class RecordTimer(
    val recordFragment: RecordSoundFragment
) : CountDownTimer(Long.MAX_VALUE / 2, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Each tick adds one second, so 125 elapsed seconds shows as 02:05.
        recordFragment.elapsedSeconds++
        val minutes = recordFragment.elapsedSeconds / 60
        val seconds = recordFragment.elapsedSeconds % 60
        recordFragment.binding!!.timerTV.setText(String.format("%02d:%02d", minutes, seconds))
    }

    override fun onFinish() {
    }
}
