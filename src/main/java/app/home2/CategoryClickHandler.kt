/*
 * Acts as the click callback for a home-screen category. It stores the item in
 * MainActivity.currentCategory, then either opens a dialog offering a rewarded ad or a
 * subscription, or requests an interstitial and navigates to the sounds screen. The dialog is used
 * when the item is premium, not unlocked, and BillingManager.isConnected is false. Its views from
 * dialog_watch_ad are resolved one at a time, and the first missing one stops the call with its
 * resource name. Each dialog control is wired to a listener built from the fragment and an action
 * number.
 */
package app.home2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import android.view.View
import androidx.viewbinding.ViewBindings
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import com.fp.stickerbox.prank.home.HomeFragment
import app.billing.BillingManager
import app.home.AppClickListener
import app.home.ClickDispatcher
import app.home.ItemClickListener
import app.home.MultiClickListener2
import app.ads.InterstitialAdManager

class CategoryClickHandler(val fragment: HomeFragment) :
    (CategoriesResponseItem) -> Unit {

    override fun invoke(item: CategoriesResponseItem) {

        // Set before the branch below, so it holds the tapped item whichever path runs.
        MainActivity.currentCategory = item

        // For example, a premium, locked item with billing not connected opens the dialog, while
        // the same item once unlocked, or any free item, goes straight to navigation below.
        if (item.isPremium!! && !item.isUnlocked && !BillingManager.isConnected) {

            val context = fragment.requireContext()
            // Inflated with a null parent because the view becomes the dialog's content rather
            // than a child of an existing layout.
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_watch_ad, null, false)
            // Look up each child view; the first missing one is reported by its resource name.
            var missingId = R.id.SubscribeNow
            val subscribeNow = ViewBindings.findChildViewById<View>(view, R.id.SubscribeNow) as TextView?
            if (subscribeNow != null) {
                missingId = R.id.cancelAnytimeTV
                val cancelAnytimeTV = ViewBindings.findChildViewById<View>(view, R.id.cancelAnytimeTV) as TextView?
                if (cancelAnytimeTV != null) {
                    missingId = R.id.imageView32
                    // imageView32, like purpose below, is only checked for presence and not kept;
                    // if it is absent, the call still stops with its name.
                    if ((ViewBindings.findChildViewById<View>(view, R.id.imageView32) as ImageView?) != null) {
                        missingId = R.id.pricePer
                        val pricePer = ViewBindings.findChildViewById<View>(view, R.id.pricePer) as TextView?
                        if (pricePer != null) {
                            missingId = R.id.privacyPolicyTV
                            val privacyPolicyTV = ViewBindings.findChildViewById<View>(view, R.id.privacyPolicyTV) as TextView?
                            if (privacyPolicyTV != null) {
                                missingId = R.id.purpose
                                if ((ViewBindings.findChildViewById<View>(view, R.id.purpose) as TextView?) != null) {
                                    missingId = R.id.subscribeBtn
                                    val subscribeBtn = ViewBindings.findChildViewById<View>(view, R.id.subscribeBtn) as LinearLayout?
                                    if (subscribeBtn != null) {
                                        missingId = R.id.termsOfServices
                                        val termsOfServices = ViewBindings.findChildViewById<View>(view, R.id.termsOfServices) as TextView?
                                        if (termsOfServices != null) {
                                            missingId = R.id.watchRewardedADBtnLL
                                            val watchRewardedAdBtn =
                                                ViewBindings.findChildViewById<View>(view, R.id.watchRewardedADBtnLL) as LinearLayout?
                                            if (watchRewardedAdBtn != null) {
                                                // A transparent window background lets the layout's
                                                // own shape show instead of the default dialog
                                                // frame.
                                                val dialog = Dialog(context).apply {
                                                    setContentView(view as ConstraintLayout)
                                                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                }

                                                // A two-phase list, such as a free week followed by
                                                // a weekly price, shows the trial wording with the
                                                // second phase's price. A one-phase list throws
                                                // IndexOutOfBoundsException on get(1), and the catch
                                                // then shows phase 0's price with the renewal
                                                // wording and relabels subscribeNow.
                                                try {
                                                    pricePer.text =
                                                        "Get Premium free for 7 days! Then,  ${BillingManager.detailsNewWeekly?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(1)?.formattedPrice} " +
                                                                "per Week. Cancel before the trial ends to avoid charges"
                                                } catch (e: Exception) {
                                                    pricePer.text =
                                                        "You’ve enjoyed your free trial. Keep accessing Premium for Just  ${BillingManager.detailsNewWeekly?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice} per Week. Your subscription will automatically renew"
                                                    subscribeNow.text = "Get Premium Sounds"

                                                }

                                                watchRewardedAdBtn.setOnClickListener(
                                                    AppClickListener(
                                                        3,
                                                        dialog,
                                                        fragment
                                                    )
                                                )
                                                subscribeBtn.setOnClickListener(
                                                    ItemClickListener(
                                                        3,
                                                        dialog,
                                                        fragment
                                                    )
                                                )
                                                privacyPolicyTV.setOnClickListener(MultiClickListener2(fragment, 5))
                                                termsOfServices.setOnClickListener(ClickDispatcher(fragment, 4))
                                                // HomeClickListener with any action other than 0
                                                // opens the store subscription page, so 1 takes that
                                                // branch.
                                                cancelAnytimeTV.setOnClickListener(HomeClickListener(fragment, 1))

                                                dialog.show()
                                                // Returning here skips the navigation below, so
                                                // tapping a locked premium category never reaches
                                                // the sounds screen.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed; missingId names the first absent view, so a
            // layout without pricePer reports pricePer.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Any exception from requireActivity, the interstitial call or navigation is swallowed, so
        // a tap on a detached fragment, for example, does nothing instead of crashing.
        try {
            val activity = fragment.requireActivity()
            // The interstitial request runs before navigation to soundsFragment, whatever that
            // manager decides to show.
            InterstitialAdManager.maybeShowInterstitial(activity, null)

            fragment.findNavController()
                .navigate(R.id.soundsFragment, null, null)
        } catch (e: Exception) {
        }
    }
}
