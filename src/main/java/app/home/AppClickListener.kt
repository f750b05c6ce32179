/*
 * Runs one of six click actions chosen by kind, casting target and payload to the types that
 * action expects. A kind paired with the wrong objects fails with ClassCastException only when the
 * click happens. Kinds 0 to 2 pass a category or pack to an adapter callback. Kind 3 dismisses a
 * dialog and may start a rewarded ad load, kind 4 stores a preference flag and navigates home, and
 * any other value hands a picked image to a picker sheet.
 */
package app.home

import android.app.Dialog
import android.content.SharedPreferences
import android.view.View
import app.ads.AdConfig
import app.ads.InterstitialAdManager
import app.ads.RewardedAdListener
import app.ads.RewardedAdManager
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.categories.CategoriesResponseItem
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.prank.home.HomeFragment
import com.elrivik.backgrounderaser.dataclass.LocalImage

/** Shared click handler; [kind] selects the action run on [target] with [payload]. */
class AppClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Paired with CategoryListAdapter, which builds this listener with kind 0 and its
                // own row item.
                var adapter = this.target as CategoryListAdapter
                var data = this.payload as CategoriesResponseItem
                var callback = adapter.onCategoryClick
                callback.invoke(data)
                return
            }

            1 -> {
                var adapter = this.target as StickerPackAdapter
                var data = this.payload as Pack
                adapter.listener.invoke(data)
                return
            }

            2 -> {
                var adapter = this.target as TrendingPackAdapter
                var data = this.payload as Pack
                adapter.onPackClick.invoke(data)
                return
            }

            // Kind 3 dismisses the dialog first, whether or not an ad load follows.
            3 -> {
                var dialog = this.target as Dialog
                var fragment = this.payload as HomeFragment
                dialog.dismiss()
                val config = RewardedAdManager
                val activity = fragment.requireActivity()
                // If a rewarded ad is already held, nothing beyond the dismissal happens.
                if (config.rewardedAd == null) {
                    try {
                        // Any exception from building or showing the timer dialog is swallowed, so
                        // the ad load below still starts.
                        RewardedAdManager.timerDialog = Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
                        RewardedAdManager.timerDialog?.requestWindowFeature(1)
                        RewardedAdManager.timerDialog?.setCancelable(false)
                        RewardedAdManager.timerDialog?.setContentView(R.layout.layout_ad_timer_dialog)
                        RewardedAdManager.timerDialog?.show()
                    } catch (e: Exception) {
                    }
                    val cfg = AdConfig
                    // An empty ad id falls back to the string resource and is stored in AdConfig,
                    // so later loads reuse it.
                    if (cfg.rewardedAdId.length == 0) {
                        cfg.rewardedAdId = activity.getString(R.string.rewardedInterstitialAdId)
                    }
                    var adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
                    // RewardedAdListener receives the load result, and this method returns without
                    // waiting for it.
                    val callback = RewardedAdListener(activity)
                    com.google.android.gms.ads.rewarded.RewardedAd.load(activity, cfg.rewardedAdId, adRequest, callback)
                }
                return
            }

            4 -> {
                var fragment = this.target as com.fp.stickerbox.ui.stickers_ui.fragments.HowTouseOneFragment
                var prefs = this.payload as SharedPreferences
                if (AdConfig.interstitialType == 1) {
                    // The counter is set to bannerType minus one just before maybeShowInterstitial
                    // runs, so a bannerType of 3 gives 2.
                    InterstitialAdManager.adCounter = AdConfig.bannerType - 1
                    InterstitialAdManager.maybeShowInterstitial(fragment.requireActivity(), null)
                }
                prefs.edit().putString("firstTime", "false").apply()
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.navigation_home, null, null)
                return
            }

            else -> {
                var sheet = this.target as com.elrivik.backgrounderaser.utils.ImagePicker.Sheet
                var data = this.payload as LocalImage
                var callback = sheet.listener
                // With no listener the sheet stays open and the image is dropped. With a listener,
                // the sheet closes before the callback runs.
                if (callback != null) {
                    sheet.dismissSheet()
                    callback.onImageSelected(data)
                }
                return
            }
        }
    }
}
