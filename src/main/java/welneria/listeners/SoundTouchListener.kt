/*
 * Implements press-and-hold playback on the sound image. Touching down starts a shake animation,
 * shows the pause icon and schedules timerRunnable. Lifting or cancelling stops the shake, drops
 * any pending tick and pauses. The animator is stored on the fragment so that the up event can
 * cancel what the down event started.
 */
package welneria.listeners

import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.welneria.WelneRiaFragment

class SoundTouchListener(private val fragment: WelneRiaFragment) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.action
        with(fragment) {
            with(handler) {
                with(timerRunnable) {
                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            with(binding!!) {
                                // Each swing between -10 and 10 pixels takes 50 ms, and REVERSE
                                // swings back again, so one full shake lasts 100 ms and repeats
                                // until cancelled.
                                animator =
                                    ObjectAnimator.ofFloat(soundImage, "translationX", -10f, 10f).apply {
                                        repeatMode = ObjectAnimator.REVERSE
                                        repeatCount = ObjectAnimator.INFINITE
                                        duration = 50L
                                        start()
                                    }
                                playPauseIV.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(), R.drawable.pause_ic
                                    )
                                )
                                postDelayed(timerRunnable, delayMillis)
                            }
                        }

                        // CANCEL is handled like UP, so an interrupted gesture still stops the
                        // animation and playback instead of leaving them running.
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            animator?.cancel()
                            // Clearing the reference keeps a later up event from cancelling an
                            // animator that has already stopped.
                            animator = null
                            removeCallbacks(timerRunnable)
                            pausePlayback()
                        }
                    }
                }
            }
        }
        // Returning true consumes the down event, which is what makes the view deliver the
        // matching up or cancel event to this listener.
        return true
    }
}
