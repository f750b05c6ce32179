/*
 * Routes each observed value to one of several screens: the constructor's branch number picks
 * which code runs, and that code casts target to the screen's type and value to the payload type.
 * Branch 0 fills the emoji category list and loads the first category's emojis. Branches 1 and 4
 * switch to the no-connection view, and branch 2 shows the list once loading ends. Branches 3 and
 * the fallback fill sticker pack lists, and branches 5 and 6 react to a Boolean flag.
 */
package app.emoji.support

import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.api.response.Category
import com.fp.stickerbox.prank.emojimerge.EmojiMerge
import com.fp.stickerbox.prank.home.HomeFragment
import com.fp.stickerbox.prank.saved.SavedFragment
import com.fp.stickerbox.prank.utils.Extensions
import com.fp.stickerbox.ui.stickers_ui.fragments.CategoriesNewFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.HomeNewFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.SpecialOfferFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment
import com.fp.stickerbox.ui.stickers_ui.search_stickers.SearchStickersActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Observer shared by several screens; [branch] selects which screen handles the
 * changed value and [target] is that screen.
 */
class CallbackDispatcher(
    private val target: Any,
    private val branch: Int
) : Observer<Any?> {
    /**
     * A branch paired with the wrong screen type or payload type throws ClassCastException. Any
     * branch number outside 0 to 6 falls through to the search screen code.
     */
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                val fragment = target as EmojiMerge
                // A null or empty list leaves the adapter as it is and starts no load.
                val data = value as List<Category>?
                if (!data.isNullOrEmpty()) {
                    fragment.categoryAdapter.categories = data
                    // The whole list is replaced, so the adapter redraws every row.
                    fragment.categoryAdapter.notifyDataSetChanged()
                    // Load the emojis of the first category in the background
                    val viewModel = fragment.viewModel
                    // Only the first category is loaded: for categories [A, B], A's id goes to
                    // loadEmojis.
                    val id = data[0].id
                    val database = fragment.database
                    // The database read runs on Dispatchers.IO so it stays off the main thread.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadEmojis(database, id)
                    }
                }
            }
            1 -> {
                val fragment = target as HomeFragment
                // The string's content is never read; any emitted string switches the screen to
                // the no-connection view.
                val it = value as String
                with(Extensions) {
                    // binding!! throws if this fires after the fragment's view binding is null.
                    fragment.binding!!.noConnectionLayout.visible()
                    fragment.binding!!.shimmerRecyclerView.invisible()
                    fragment.binding!!.swipeRefreshLayout.invisible()
                }
                // Stops the pull-to-refresh spinner, which would otherwise keep spinning over the
                // error view.
                fragment.binding!!.swipeRefreshLayout.isRefreshing = false
            }
            2 -> {
                val fragment = target as SavedFragment
                val it = value as Boolean
                // The list shows once loading ends; true changes nothing.
                if (!it) {
                    with(Extensions) {
                        fragment.binding.shimmerRecyclerView.invisible()
                        fragment.binding.noConnectionLayout.invisible()
                        fragment.binding.swipeRefreshLayout.visible()
                    }
                    fragment.binding.swipeRefreshLayout.isRefreshing = false
                }
            }
            3 -> {
                val fragment = target as CategoriesNewFragment
                val packs = value as List<com.fp.stickerbox.data_class.new_design.sticker_packs.Pack>
                // The fragment's field and the adapter both get the same list.
                fragment.fitnessPackList = packs
                fragment.fitnessPackAdapter.packs = packs
                fragment.fitnessPackAdapter.notifyDataSetChanged()
                BannerAdManager.showAd(
                    AdConfig.rewardedEnabled,
                    fragment.requireContext(),
                    fragment.binding!!.headerFrame,
                    false
                )
                // A value of 2 shows a banner in bannerContainer2 and hides the native frame. Any
                // other value is passed to showNativeAd and hides the banner container, so only
                // one of the two containers stays visible.
                val adSwitch = AdConfig.nativeAdCount
                if (adSwitch == 2) {
                    fragment.binding!!.nativeFrameLayout.visibility = View.GONE
                    BannerAdManager.showAd(
                        5,
                        fragment.requireContext(),
                        fragment.binding!!.bannerContainer2,
                        false
                    )
                } else {
                    fragment.binding!!.bannerContainer2.visibility = View.GONE
                    NativeAdManager.showNativeAd(
                        adSwitch,
                        fragment.requireContext(),
                        fragment.binding!!.nativeFrameLayout,
                        false
                    )
                }
                // The refresh spinner stops only after the list and ads are set up.
                fragment.binding!!.refreshLayout.isRefreshing = false
            }
            4 -> {
                val fragment = target as HomeNewFragment
                val it = value as String
                // Same result as branch 1, but it sets visibility directly rather than through
                // Extensions.
                fragment.binding!!.noConnectionLayout.visibility = View.VISIBLE
                fragment.binding!!.shimmerRecyclerView.visibility = View.INVISIBLE
                fragment.binding!!.swipeRefreshLayout.visibility = View.INVISIBLE
                fragment.binding!!.swipeRefreshLayout.isRefreshing = false
            }
            5 -> {
                val fragment = target as SpecialOfferFragment
                val it = value as Boolean
                // True pops back to navigation_home and keeps home itself on the stack; false does
                // nothing.
                if (it) {
                    fragment.findNavController().popBackStack(R.id.navigation_home, false)
                }
            }
            6 -> {
                val fragment = target as SplashFragment
                val isPremium = value as Boolean
                // False leaves the default splash text and the subscribe button as they are.
                if (isPremium) {
                    fragment.binding!!.detailText.text =
                        "Thank You for being a Premium Member! Enjoy your experience."
                    fragment.binding!!.SubscribeNow.visibility = View.GONE
                }
            }
            else -> {
                // The target is an Activity, so it serves directly as the Toast context.
                val fragment = target as SearchStickersActivity
                val packs = value as List<com.fp.stickerbox.data_class.new_design.sticker_packs.Pack>
                fragment.packs = packs
                fragment.fitnessPackAdapter.packs = packs
                fragment.fitnessPackAdapter.notifyDataSetChanged()
                // An empty result still clears the adapter before the toast appears.
                if (packs.isEmpty()) {
                    val toast = Toast.makeText(fragment, "No match found.", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
                    toast.show()
                }
            }
        }
    }
}
