/*
 * Serves the loop switch (action 0), the timer-off button (action 1) and the 2-minute timer button
 * (any other value). isReady serves as the loop flag. This listener sets it and applies it to the
 * current player, and SoundPreparedListener reads it again each time a new sound is prepared.
 */
package welneria.listeners

import android.view.View
import androidx.core.content.ContextCompat
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.welneria.WelneRiaFragment

class SoundLoopClickListener(
    private val fragment: WelneRiaFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment) {
            with(binding!!) {
                when (action) {
                    0 -> {
                        // The flag, the switch image and the player's isLooping setting all change
                        // together, so the UI matches actual playback.
                        isReady = if (isReady) {
                            loopSwitch.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(), R.drawable.switch_off
                                )
                            )
                            false
                        } else {
                            loopSwitch.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(), R.drawable.switch_on
                                )
                            )
                            true
                        }
                        // mediaPlayer!! throws if no player exists yet, so the switch must only be
                        // used after preparePlayer has run.
                        mediaPlayer!!.isLooping = isReady
                    }

                    1 -> {
                        updateTimerTextColors()
                        // Switching the timer off stores the label-derived delay, cancels any
                        // scheduled timer tick and pauses playback, so nothing resumes on its own.
                        setTimerDelay(timerOff.text.toString())
                        timerOff.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.less_round_corner_blue_light)
                        timerOff.setTextColor(requireContext().getColor(R.color.blue_dark))
                        handler.removeCallbacks(timerRunnable)
                        pausePlayback()
                    }

                    else -> {
                        updateTimerTextColors()
                        setTimerDelay(timer2m.text.toString())
                        timer2m.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.less_round_corner_blue_light)
                        timer2m.setTextColor(requireContext().getColor(R.color.blue_dark))
                    }
                }
            }
        }
    }
}
