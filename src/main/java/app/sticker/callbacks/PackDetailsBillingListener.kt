/*
 * Click listener that either starts the weekly subscription purchase or closes the details screen.
 * SUBSCRIBE_TO_WEEKLY launches the billing flow only when BillingManager already holds
 * detailsNewWeekly; otherwise the tap does nothing. Any other code finishes the activity.
 */
package app.sticker.callbacks

import android.view.View
import app.billing.BillingManager
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity

class PackDetailsBillingListener(
    private val activity: ServerStickerPackDetailsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            SUBSCRIBE_TO_WEEKLY -> {
                val details = BillingManager.detailsNewWeekly
                if (details != null) {
                    BillingManager.launchPurchaseFlow(activity, details)
                }
            }
            else -> ServerStickerPackDetailsActivity.finishActivity(activity)
        }
    }

    companion object {
        const val SUBSCRIBE_TO_WEEKLY = 0
        const val FINISH_ACTIVITY = 1
    }
}
