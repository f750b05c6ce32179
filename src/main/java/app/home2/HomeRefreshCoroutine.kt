/*
 * After a 256 ms delay, ends a home refresh by hiding the shimmer and no-connection views, showing
 * the swipe-refresh layout and stopping its spinner; any error, such as a cleared binding, is
 * ignored.
 */
package app.home2

import com.fp.stickerbox.prank.home.HomeFragment
import com.fp.stickerbox.prank.utils.Extensions.invisible
import com.fp.stickerbox.prank.utils.Extensions.visible
import kotlinx.coroutines.delay

class HomeRefreshCoroutine(private val homeFragment: HomeFragment) {

    suspend fun run() {
        try {
            delay(256L)
            homeFragment.binding!!.apply {
                shimmerRecyclerView.invisible()
                noConnectionLayout.invisible()
                swipeRefreshLayout.visible()
            }
            homeFragment.binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (e: Exception) {
        }
    }
}
