/*
 * Stores the chosen sound in MainActivity's shared currentSound field, then navigates to the
 * welneRiaFragment destination; a navigation failure, such as a missing destination, is absorbed.
 */
package app.create.callbacks

import androidx.navigation.fragment.findNavController
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import com.fp.stickerbox.prank.create.CreateFragment

class SoundSelectListener(val createFragment: CreateFragment) : (SoundsResponseItem) -> Unit {
    override fun invoke(sound: SoundsResponseItem) {
        MainActivity.currentSound = sound
        try {
            createFragment.findNavController().navigate(R.id.welneRiaFragment, null, null)
        } catch (e: Exception) {
            // ignore
        }
    }
}
