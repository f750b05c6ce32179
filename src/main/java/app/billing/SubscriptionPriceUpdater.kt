/*
 * Handles a tap on a plan row. It clears the selected flag on every pack, then stores that plan's
 * cached product details from BillingManager on the activity and shows the price with a period
 * suffix. Last, it marks the tapped pack as selected and tells the adapter to redraw. A
 * subscription plan shows the first pricing phase of its first offer, and the lifetime plan shows
 * its one-time purchase price. packs and activity are captured at construction and must be
 * non-null when invoke runs, or the !! calls throw.
 */
package app.billing

import com.fp.stickerbox.subscription.BillingActivity
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 1 and implements (PackageModel) -> Unit, so an instance can be passed
 * wherever a one-argument function of PackageModel is expected.
 */
class SubscriptionPriceUpdater(packs: ArrayList<PackageModel>?, activity: BillingActivity?) :
    Lambda<Unit>(1), (PackageModel) -> Unit {
    val packs: ArrayList<PackageModel>?
    val activity: BillingActivity?

    init {
        this.packs = packs
        this.activity = activity
    }

    // Shows the price of the chosen plan and marks it as the only selected pack
    override operator fun invoke(pack: PackageModel) {
        // Clearing every flag first leaves the tapped pack as the only selected one after the last
        // steps.
        for (packageModel in packs!!) {
            packageModel.isSelected = false
        }
        val selected = pack
        // An id that matches no case leaves the price text and the activity's billingClient
        // unchanged, but the pack is still marked selected.
        when (selected.id) {
            "weekly_subs_sticker_box" -> {
                // If the details have not loaded, the safe-call chain yields null and toString
                // turns it into the text "null", so the label reads "null / Week"; the other
                // subscription cases behave the same way.
                activity!!.billingClient = BillingManager.detailsWeekly
                activity.binding.pricePerText.setText(
                    BillingManager.detailsWeekly?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                        .toString() + " / Week"
                )
            }

            "monthly_subs_sticker_box" -> {
                activity!!.billingClient = BillingManager.detailsMonthly
                activity.binding.pricePerText.setText(
                    BillingManager.detailsMonthly?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                        .toString() + " / Month"
                )
            }

            "3month_subs_sticker_box" -> {
                activity!!.billingClient = BillingManager.detailsThreeMonth
                activity.binding.pricePerText.setText(
                    BillingManager.detailsThreeMonth?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                        .toString() + " / 3 Month"
                )
            }

            "6month_subs_sticker_box" -> {
                activity!!.billingClient = BillingManager.detailsSixMonth
                activity.binding.pricePerText.setText(
                    BillingManager.detailsSixMonth?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                        .toString() + " / 6 Month"
                )
            }

            "yearly_subs_sticker_box" -> {
                activity!!.billingClient = BillingManager.detailsYearly
                activity.binding.pricePerText.setText(
                    BillingManager.detailsYearly?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                        .toString() + " / Year"
                )
            }

            "lifetime_subs_sticker_box" -> {
                activity!!.billingClient = BillingManager.detailsLifetime
                // The template also prints "null" when the lifetime details are missing, which
                // gives "null / Lifetime".
                activity.binding.pricePerText
                    .setText("" + BillingManager.detailsLifetime?.oneTimePurchaseOfferDetails?.formattedPrice + " / Lifetime")
            }

            else -> {}
        }

        // indexOf compares with equals. A pack not in the list gives -1 and this access throws, so
        // pack must come from packs.
        packs!![packs.indexOf(pack)].isSelected = true
        activity!!.packagesAdapter.items = packs

        // notifyDataSetChanged redraws every row, so both the old and the new selection are shown.
        activity.packagesAdapter.notifyDataSetChanged()
    }
}
