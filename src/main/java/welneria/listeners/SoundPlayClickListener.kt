/*
 * Serves the play/pause button (action 0) and the 1-minute timer button (any other value). The
 * nested with blocks let postDelayed and removeCallbacks resolve against the fragment's handler.
 * Play does not start the player directly. It shows the pause icon and schedules timerRunnable,
 * which drives what happens next.
 */
package welneria.listeners

import android.view.View
import androidx.core.content.ContextCompat
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.welneria.WelneRiaFragment

class SoundPlayClickListener(
    private val fragment: WelneRiaFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            with(binding!!) {
                with(handler) {
                    with(timerRunnable) {
                        when (action) {
                            0 -> {
                                // mediaPlayer!! throws if the player has not been created, so this
                                // button depends on preparePlayer having run.
                                if (mediaPlayer!!.isPlaying) {
                                    pausePlayback()
                                } else {
                                    playPauseIV.setImageDrawable(
                                        ContextCompat.getDrawable(requireContext(), R.drawable.pause_ic)
                                    )
                                    // Posting after delayMillis makes the chosen timer setting
                                    // take effect before the runnable runs.
                                    postDelayed(timerRunnable, delayMillis)
                                }
                            }

                            else -> {
                                updateTimerTextColors()
                                setTimerDelay(timer1m.text.toString())
                                timer1m.background =
                                    ContextCompat.getDrawable(requireContext(), R.drawable.less_round_corner_blue_light)
                                timer1m.setTextColor(requireContext().getColor(R.color.blue_dark))
                            }
                        }
                    }
                }
            }
        }
    }
}
