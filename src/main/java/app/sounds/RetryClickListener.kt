package app.sounds

import android.view.View
import androidx.navigation.fragment.findNavController
import com.fp.stickerbox.prank.soundsscreen.SoundsFragment
import com.fp.stickerbox.prank.utils.Extensions

/** Click handler: either retries loading (primary action) or leaves the screen (secondary). */
class RetryClickListener(private val flag: Int, private val fragment: SoundsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Flag 0 retries loading; any other flag leaves the screen.
        when (flag) {
            0 -> {
                // Reset to the loading state and fetch the sounds again.
                val binding = fragment.binding!!
                // Shimmer stays visible and the list hidden until the observer receives loading =
                // false.
                Extensions.visible(binding.shimmerRecyclerView)
                Extensions.invisible(binding.noConnectionLayout)
                Extensions.invisible(binding.swipeRefreshLayout)
                fragment.loadSounds()
            }
            else -> {
                // Leave the sounds screen.
                fragment.findNavController().navigateUp()
            }
        }
    }
}
