/*
 * Finishes player setup once preparation completes: it hides the loading spinner and applies the
 * loop setting held in isReady. Only non-looping players get SoundCompletionListener, so the reset
 * in that listener never runs while looping is on.
 */
package welneria.listeners

import android.media.MediaPlayer
import com.fp.stickerbox.prank.welneria.WelneRiaFragment
import com.fp.stickerbox.prank.utils.Extensions.gone

class SoundPreparedListener(private val fragment: WelneRiaFragment) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        with(fragment) {
            with(binding!!) {
                progressBar.gone()
                if (isReady) {
                    // A looping player never completes, so no completion listener is needed on
                    // this path.
                    mediaPlayer.isLooping = true
                } else {
                    mediaPlayer.setOnCompletionListener(SoundCompletionListener(fragment))
                }
            }
        }
    }
}
