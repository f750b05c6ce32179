/*
 * A clickable text span for the billing screen. A tap sets InterstitialAdManager.isShowing to
 * true, then opens the subscription terms page with an ACTION_VIEW intent started from the
 * captured activity.
 */
package app.billing

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import app.ads.InterstitialAdManager
import com.fp.stickerbox.subscription.BillingActivity

class TermsLinkSpan(activity: BillingActivity) : ClickableSpan() {
    val activity: BillingActivity

    override fun onClick(widget: View) {
        InterstitialAdManager.isShowing = true
        val intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://terms.example/2023/12/terms-of-services-for-subscriptions.html")
            )
        // FLAG_ACTIVITY_NEW_TASK starts the viewing activity in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    init {
        this.activity = activity
    }
}
