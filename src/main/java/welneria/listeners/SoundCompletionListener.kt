/*
 * Resets the sound screen when a non-looping sound finishes: it cancels the pending timer
 * callback, shows the play icon again and clears the application flag that skips the next
 * foreground ad.
 */
package welneria.listeners

import android.media.MediaPlayer
import androidx.core.content.ContextCompat
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.welneria.WelneRiaFragment

class SoundCompletionListener(private val fragment: WelneRiaFragment) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mediaPlayer: MediaPlayer) {
        with(fragment) {
            // Removing timerRunnable keeps a scheduled timer tick from firing after playback has
            // already ended.
            handler.removeCallbacks(timerRunnable)
            binding!!.playPauseIV.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.play_ic
                )
            )
            StickersApplication.skipNextForegroundAd = false
        }
    }
}
