/*
 * Stores the tapped favourite as MainActivity.currentSound, then opens the player destination.
 */
package saved

import androidx.navigation.fragment.findNavController
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import com.fp.stickerbox.prank.saved.SavedFragment

/** A tapped favourite opens in the player. */
class CategoryClickListener(private val fragment: SavedFragment) : (SoundsResponseItem) -> Unit {
    override fun invoke(sound: SoundsResponseItem) {
        // Set before navigating, so the sound is stored even when navigation fails.
        MainActivity.currentSound = sound
        // Any exception from navigating, such as a destination the current graph cannot reach, is
        // swallowed.
        try {
            fragment.findNavController().navigate(R.id.welneRiaFragment, null, null)
        } catch (e: Exception) {
        }
    }
}
