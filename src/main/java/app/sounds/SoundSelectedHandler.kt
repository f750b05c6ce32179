package app.sounds

import androidx.navigation.fragment.findNavController
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import com.fp.stickerbox.prank.soundsscreen.SoundsFragment

/** Tap handler that opens the detail screen for the selected sound. */
class SoundSelectedHandler(private val fragment: SoundsFragment) : (SoundsResponseItem) -> Unit {
    override fun invoke(sound: SoundsResponseItem) {
        // Set before navigating because the detail screen reads it from MainActivity.
        MainActivity.currentSound = sound
        // A failed navigate is swallowed. currentSound stays set and the screen does not change.
        try {
            // The detail screen reads the chosen sound from MainActivity state.
            fragment.findNavController().navigate(R.id.welneRiaFragment, null, null)
        } catch (e: Exception) {
        }
    }
}
