/*
 * Runs one of five click actions chosen by kind, casting target and payload to the types that
 * action expects. A mismatched pair fails with ClassCastException when clicked. Kinds 0 and 2 pass
 * a category to an adapter callback, and kind 1 saves the chosen categories and navigates home.
 * Kind 3 hands a sticker to a selector sheet, and any other value stores a preference flag and
 * navigates home.
 */
package app.home

import android.content.SharedPreferences
import android.view.View
import app.ads.AdConfig
import app.ads.InterstitialAdManager
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem
import com.fp.stickerbox.prank.choosecats.ChooseCategoriesFragment
import com.fp.stickerbox.prank.utils.SharedPreferencesHelper

/** Shared click handler; [kind] selects the action run on [target] with [payload]. */
class MultiClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Paired with CategoryAdapter.onBindViewHolder, which creates this listener with
                // kind 0.
                var adapter = this.target as CategoryAdapter
                var data = this.payload as CategoriesResponseItem
                var callback = adapter.onCategoryClick
                callback.invoke(data)
                return
            }

            1 -> {
                var fragment = this.target as ChooseCategoriesFragment
                var prefs = this.payload as SharedPreferences
                var context = fragment.requireContext()
                var list = fragment.selectedCategories
                // The selected list is persisted first, then the shown flag, and navigation comes
                // last.
                SharedPreferencesHelper.saveStringList(context, list)
                prefs.edit().putString("chooseCatShown", "true").apply()
                val config = AdConfig
                // The inner if yields 1 only when bannerStyle is 1, so the interstitial path runs
                // in that case alone.
                if ((if (config.bannerStyle == 1) 1 else 0) != 0) {
                    // The counter is set to bannerType minus one before maybeShowInterstitial
                    // runs, so a bannerType of 1 gives 0.
                    InterstitialAdManager.adCounter = config.bannerType - 1
                    InterstitialAdManager.maybeShowInterstitial(fragment.requireActivity(), null)
                }
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.homeFragment, null, null)
                return
            }

            2 -> {
                var adapter = this.target as app.home2.CategoryAdapter
                var data = this.payload as com.fp.stickerbox.prank.api.response.CategoriesResponseItem
                adapter.onCategoryClick.invoke(data)
                return
            }

            3 -> {
                var sheet = this.target as com.elrivik.backgrounderaser.utils.StickerSelector.Sheet
                var data = this.payload as app.stickers.StickerItem
                var callback = sheet.listener
                // The sheet closes only when a listener is set; otherwise the click does nothing.
                if (callback != null) {
                    sheet.dismissSheet()
                    callback.onStickerSelected(data)
                }
                return
            }

            else -> {
                // Follows the same steps as AppClickListener kind 4: an optional interstitial, the
                // firstTime flag, then navigation home.
                var fragment = this.target as com.fp.stickerbox.ui.stickers_ui.fragments.HowTouseOneFragment
                var prefs = this.payload as SharedPreferences
                if (AdConfig.interstitialType == 1) {
                    InterstitialAdManager.adCounter = AdConfig.bannerType - 1
                    InterstitialAdManager.maybeShowInterstitial(fragment.requireActivity(), null)
                }
                prefs.edit().putString("firstTime", "false").apply()
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.navigation_home, null, null)
                return
            }
        }
    }
}
