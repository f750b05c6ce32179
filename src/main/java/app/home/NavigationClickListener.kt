/*
 * Handles two HomeAdapter clicks: action 0 starts the weekly purchase flow, and any other action
 * opens MainActivity with a fade transition.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.view.View
import app.billing.BillingManager
import com.fp.stickerbox.prank.MainActivity

class NavigationClickListener(
    val owner: HomeAdapter,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {

            // If the weekly details are null, let skips the launch and the click does nothing.
            0 -> BillingManager.detailsNewWeekly?.let {
                BillingManager.launchPurchaseFlow(owner.activity, it)
            }

            else -> {
                val context = owner.context
                context.startActivity(Intent(context, MainActivity::class.java))
                (context as Activity).apply {
                    overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }
            }
        }
    }
}
