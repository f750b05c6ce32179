/*
 * After a 256 ms pause, switches the category screen from its loading shimmer to the refreshable
 * list and stops the refresh spinner.
 */
package app.categories

import com.fp.stickerbox.prank.choosecats.ChooseCategoriesFragment
import com.fp.stickerbox.prank.utils.Extensions
import kotlinx.coroutines.delay

suspend fun ChooseCategoriesLoadingCoroutine(frag: ChooseCategoriesFragment) {
    try {
        // If the coroutine is cancelled during the delay, the function returns without touching
        // the views.
        delay(256)
    } catch (e: Exception) {return}
    try {
        with(Extensions) {
            // binding is null once the view is gone, and then no view is changed.
            frag.binding?.apply {
                shimmerRecyclerView.invisible()
                noConnectionLayout.invisible()
                swipeRefreshLayout.visible()
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }
    catch (e: Exception) {}
}
