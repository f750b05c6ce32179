/*
 * Click listener on the splash screen. Type 0 starts the weekly subscription purchase, and any
 * other type opens the Play Store subscription management page.
 */
package app.telvidex

import android.content.Intent
import android.net.Uri
import android.view.View
import app.billing.BillingManager
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment

class SplashBillingListener(
    private val fragment: SplashFragment,
    private val type: Int,
) :  View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // While the weekly product details are still null, the tap is ignored.
                if (BillingManager.detailsNewWeekly != null) BillingManager.launchPurchaseFlow(
                    fragment.requireActivity(),
                    BillingManager.detailsNewWeekly!!
                )
            }
            else -> {
                try {
                    // The flag is set before startActivity, so it stays set even if the launch
                    // throws and the exception is swallowed.
                    StickersApplication.skipNextForegroundAd = true
                    val sendIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                    fragment.requireActivity().startActivity(sendIntent)
                } catch (_: Exception) {
                }
            }
        }

    }


}
