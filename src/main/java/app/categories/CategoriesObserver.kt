/*
 * Applies observed values to ChooseCategoriesFragment and reads each one according to mode. Mode 0
 * takes a String and switches the screen to its no-connection state. Any other mode takes a
 * category list, stores it on the fragment and its adapter and, when the list has items, shows
 * banner and native ads.
 */
package app.categories

import androidx.lifecycle.Observer
import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import com.fp.stickerbox.prank.choosecats.ChooseCategoriesFragment
import com.fp.stickerbox.prank.utils.Extensions
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager

class CategoriesObserver(private val fragment: ChooseCategoriesFragment, private  val mode:Int) : Observer<Any?>{
    override fun onChanged(t: Any?) {
        // Values are cast without a check, so mode must match the type the source emits. Every
        // branch also uses binding!!, and the ad branch calls requireContext. Values must
        // therefore arrive only while the fragment is attached and has a view.
        when (mode) {
            0 -> {
                val e = t as String
                    val noConnectionLayout = fragment.binding!!.noConnectionLayout
                    Extensions.visible(noConnectionLayout)
                    val shimmerRecyclerView = fragment.binding!!.shimmerRecyclerView
                    Extensions.invisible(shimmerRecyclerView)
                    val swipeRefreshLayout = fragment.binding!!.swipeRefreshLayout
                    Extensions.invisible(swipeRefreshLayout)
                    // Stops the refresh spinner, so a failed pull-to-refresh does not keep
                    // spinning.
                    fragment.binding!!.swipeRefreshLayout.isRefreshing = false
            }

            else -> {
                val it = t as List<CategoriesResponseItem>
                    fragment.categories = it
                    val categoriesAdapter = fragment.categoriesAdapter
                    categoriesAdapter.categories = it
                    categoriesAdapter.notifyDataSetChanged()
                    if (it.isNotEmpty()) {
                        BannerAdManager.showAd(
                            AdConfig.appOpenFrequency,
                            fragment.requireContext(),
                            fragment.binding!!.headerFrame, false
                        )
                        NativeAdManager.showNativeAd(
                            AdConfig.trialDays, fragment.requireContext(),
                            fragment.binding!!.loadingFrame, false
                        )
                    }

            }
        }
    }
}
