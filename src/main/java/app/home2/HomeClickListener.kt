/*
 * Handles HomeFragment taps in one of two ways chosen at construction: a retry that swaps the
 * no-connection and list views for the shimmer before calling fetchCategories, or leaving the app
 * for the store.
 */
package app.home2

import android.content.Intent
import android.net.Uri
import android.view.View
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.home.HomeFragment
import com.fp.stickerbox.prank.utils.Extensions.invisible
import com.fp.stickerbox.prank.utils.Extensions.visible

/**
 * action picks the branch: 0 retries loading categories, any other value opens the store
 * subscription page.
 */
class HomeClickListener(val homeFragment: HomeFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (action == 0) {
            homeFragment.binding!!.apply {
                shimmerRecyclerView.visible()
                noConnectionLayout.invisible()
                swipeRefreshLayout.invisible()
            }
            homeFragment.fetchCategories()
        } else {
            // Any failure, such as no app able to handle the view intent, is swallowed and the tap
            // does nothing.
            try {
                // The flag is raised before startActivity, so it is already set when the app goes
                // to the background.
                StickersApplication.skipNextForegroundAd = true
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                )
                homeFragment.requireActivity().startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }
}
