/*
 * Handles toolbar taps. Action 0 opens specialGiftFragment with from set to giftIcon, and any
 * other action may show an interstitial before navigating to createStickerNewFragment.
 */
package app.dashboard

import android.os.Bundle
import android.view.View
import app.ads.AdConfig
import app.ads.InterstitialAdManager
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity

class ToolbarClickListener(private val activity: DashboardActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {

            0 -> {
                val bundle = Bundle()
                bundle.putString("from", "giftIcon")
                activity.getNavController().navigate(R.id.specialGiftFragment, bundle, null)
            }

            else -> {
                if (AdConfig.rewardedType == 1) {
                    // The counter is set to bannerType minus one just before maybeShowInterstitial
                    // reads it, for example 2 when bannerType is 3.
                    InterstitialAdManager.adCounter = AdConfig.bannerType - 1
                    InterstitialAdManager.maybeShowInterstitial(activity, null)
                }

                // Navigation exceptions are ignored, so a failed navigate leaves the screen as it
                // is.
                try {
                    activity.getNavController().navigate(R.id.createStickerNewFragment, null, null)
                } catch (_: Exception) {}
            }
        }
    }
}
