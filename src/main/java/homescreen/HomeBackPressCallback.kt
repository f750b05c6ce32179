package homescreen

import androidx.activity.OnBackPressedCallback
import com.fp.stickerbox.prank.home.HomeFragment

/**
 * Back on the prank home leaves the prank side, back to the screen that opened it, whatever the
 * tabs left on the back stack.
 */
class HomeBackPressCallback(private val fragment: HomeFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}
