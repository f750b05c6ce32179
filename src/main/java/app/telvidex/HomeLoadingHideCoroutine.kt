/*
 * After a one-second pause, it swaps the home screen from its shimmer and offline placeholders to
 * the content list and stops the refresh spinner.
 */
package app.telvidex

import com.fp.stickerbox.ui.stickers_ui.fragments.HomeNewFragment
import kotlinx.coroutines.delay
import ui.util.setInvisible
import ui.util.setVisible

class HomeLoadingHideCoroutine(private val fragment: HomeNewFragment) {
    suspend fun run() {
        try {
            delay(1000)
        } catch (_: Exception) {
            // If the delay throws, as on cancellation, the views are left untouched.
            return
        }
        // Hide the loading and offline views and show the refreshed content.
        try {
            // A null binding throws here, and the catch skips the rest of the view changes.
            setInvisible(fragment.binding!!.shimmerRecyclerView)
            setInvisible(fragment.binding!!.noConnectionLayout)
            setVisible(fragment.binding!!.swipeRefreshLayout)
            fragment.binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (_: Exception) {
        }
    }
}
