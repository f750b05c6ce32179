package saved

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.saved.SavedFragment

/** Back from the favourites tab returns to the home tab below it. */
class BackPressedCallback(private val fragment: SavedFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.findNavController().popBackStack(R.id.homeFragment, false)
    }
}
