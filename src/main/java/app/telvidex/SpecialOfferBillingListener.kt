/*
 * Click listener on the special offer screen. Type 0 starts the promo purchase, and any other type
 * opens the subscription terms page.
 */
package app.telvidex

import android.content.Intent
import android.net.Uri
import android.view.View
import app.billing.BillingManager
import com.fp.stickerbox.ui.stickers_ui.fragments.SpecialOfferFragment

class SpecialOfferBillingListener(
    private val fragment: SpecialOfferFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // While the promo product details are still null, the tap does nothing.
                if (BillingManager.detailsPromo != null) BillingManager.launchPurchaseFlow(
                    fragment.requireActivity(),
                    BillingManager.detailsPromo!!
                )
            }

            else -> {
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://terms.example/terms-of-services-for-subscriptions.html")
                )
                // The intent is started from the fragment with NEW_TASK set, so the page opens as
                // its own task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(i)
            }
        }

    }
}
