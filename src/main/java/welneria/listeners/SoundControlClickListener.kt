/*
 * Serves several buttons through one listener, with the action code choosing the behaviour: 0
 * steps to the previous sound, 1 toggles vibration, 2 picks the 15-second timer, and any other
 * value picks the 5-minute timer. It keeps no state of its own. It reads and writes the fragment's
 * fields and MainActivity's shared index and sound list, then leaves loading, binding and timer
 * work to the fragment's helpers.
 */
package welneria.listeners

import android.view.View
import androidx.core.content.ContextCompat
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.welneria.WelneRiaFragment
import com.fp.stickerbox.prank.utils.Extensions.visible

class SoundControlClickListener(
    private val fragment: WelneRiaFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            // binding!! throws if the fragment's view binding has been cleared, so clicks must
            // only arrive while the view exists.
            with(binding!!) {
                when (action) {
                    // When hasPrevious is false the click does nothing. Otherwise the index is
                    // decremented before soundItem is reloaded, so bindSoundDetails and
                    // preparePlayer both see the new item. For example, selectedIndex 3 becomes 2
                    // and item 2 is loaded. If soundList is null, soundItem becomes null.
                    0 -> if (hasPrevious) {
                        playPauseIV.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), R.drawable.play_ic
                            )
                        )
                        progressBar.visible()
                        MainActivity.selectedIndex--
                        soundItem = MainActivity.soundList?.get(MainActivity.selectedIndex)
                        bindSoundDetails()
                        preparePlayer()
                    }

                    1 -> {
                        // The flag and the switch image change in the same branch, so the icon
                        // always matches the stored state.
                        isVibrationEnabled = if (isVibrationEnabled) {
                            vibrationSwitch.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(), R.drawable.switch_off
                                )
                            )
                            false
                        } else {
                            vibrationSwitch.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(), R.drawable.switch_on
                                )
                            )
                            true
                        }
                        // Turned on during playback, the vibration starts at once.
                        startVibrationLoop()
                    }

                    2 -> {
                        // This runs before the button is styled, so any change it makes to the
                        // timer buttons comes before the highlight below.
                        updateTimerTextColors()
                        // The delay is parsed from the button's visible label, so that text must
                        // be in a form setTimerDelay accepts.
                        setTimerDelay(timer15s.text.toString())
                        timer15s.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.less_round_corner_blue_light)
                        timer15s.setTextColor(requireContext().getColor(R.color.blue_dark))
                    }

                    else -> {
                        updateTimerTextColors()
                        setTimerDelay(timer5m.text.toString())
                        timer5m.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.less_round_corner_blue_light)
                        timer5m.setTextColor(requireContext().getColor(R.color.blue_dark))
                    }
                }
            }
        }
    }
}
