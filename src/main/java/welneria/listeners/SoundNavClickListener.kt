/*
 * Serves the next-sound button (action 0), the close button (action 1), the 30-second timer button
 * (action 2) and the favourite toggle (any other value). Navigation moves MainActivity's shared
 * selectedIndex forward and reloads the player through the fragment's helpers. The favourite
 * toggle updates memory and the icon at once and writes to the database in the background.
 */
package welneria.listeners

import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.fp.stickerbox.R
import app.ads.InterstitialAdManager
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.welneria.WelneRiaFragment
import com.fp.stickerbox.prank.utils.Extensions.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SoundNavClickListener(
    private val fragment: WelneRiaFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            with(binding!!) {
                when (action) {
                    // This mirrors the previous-sound path. With selectedIndex 2 and hasNext true,
                    // index 3 is loaded, bound and prepared. When hasNext is false, nothing
                    // happens.
                    0 -> if (hasNext) {
                        playPauseIV.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), R.drawable.play_ic
                            )
                        )
                        progressBar.visible()
                        MainActivity.selectedIndex++
                        soundItem = MainActivity.soundList?.get(MainActivity.selectedIndex)
                        bindSoundDetails()
                        preparePlayer()
                    }

                    1 -> {
                        // The ad check comes before navigateUp, the same order used by
                        // SoundBackPressCallback.
                        InterstitialAdManager.maybeShowInterstitial(requireActivity(), null)
                        findNavController().navigateUp()
                    }

                    2 -> {
                        updateTimerTextColors()
                        setTimerDelay(timer30s.text.toString())
                        timer30s.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.less_round_corner_blue_light)
                        timer30s.setTextColor(requireContext().getColor(R.color.blue_dark))
                    }

                    else -> {
                        // The in-memory flag flips first so the icon updates immediately, without
                        // waiting for the database write.
                        soundItem!!.isFavorite = !soundItem!!.isFavorite
                        updateFavoriteIcon()
                        // Capturing the item in a local value makes the background write persist
                        // this exact item, even if soundItem is replaced before the coroutine
                        // runs.
                        val toggledItem = soundItem!!
                        // The DAO update runs on the IO dispatcher, off the main thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            prankDatabase.soundsDao().updateSoundFavoriteStatus(toggledItem)
                        }
                    }
                }
            }
        }
    }
}
