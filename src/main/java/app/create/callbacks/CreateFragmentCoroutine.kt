/*
 * After a short pause, switches the create screen from its shimmer and content views to the
 * refresh layout and stops the refresh spinner.
 */
package app.create.callbacks

import com.fp.stickerbox.prank.create.CreateFragment
import com.fp.stickerbox.prank.utils.Extensions
import kotlinx.coroutines.delay

suspend fun CreateFragmentCoroutine(fragment: CreateFragment){
    try{
        delay(256)
    }catch (ex: Exception){
        return
    }
    val createFragment = fragment
    try {
        Extensions.invisible(createFragment.binding!!.shimmerLayout)
        Extensions.invisible(createFragment.binding!!.linearContainer)
        Extensions.visible(createFragment.binding!!.refreshLayout)
        createFragment.binding!!.refreshLayout.isRefreshing = false
    } catch (e: Exception) {
    }
}
