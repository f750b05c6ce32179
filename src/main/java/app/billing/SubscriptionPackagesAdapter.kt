/*
 * Shows a RecyclerView list of subscription packages and marks which one is selected. Each
 * PackageModel is bound to a row whose labels are picked by matching its id against fixed product
 * ids. The price text is read from product details kept in BillingManager's shared fields. Tapping
 * a row hands its model to the click listener. The highlight follows each model's isSelected flag,
 * so a change in selection shows only once the affected rows are bound again.
 */
package app.billing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.PriceItemBinding
import com.fp.stickerbox.R

class SubscriptionPackagesAdapter(items: ArrayList<PackageModel>,
                                  val context: Context, clickListener: SubscriptionPriceUpdater) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Read on every getItemCount and bind call, so a new list assigned here is shown only after
     * the adapter is notified of the change.
     */
    var items: List<PackageModel> = items
    val clickListener : (PackageModel) -> Unit = clickListener
    override fun getItemCount(): Int = items.size
    /**
     * Keeps the generated binding so that binding a row reads its views directly instead of
     * looking them up.
     */
    inner class PackageViewHolder(val binding: PriceItemBinding): ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        /**
         * attachToParent is false because the RecyclerView attaches the row itself; viewType is
         * ignored since there is only one row layout.
         */
        val binding = PriceItemBinding.inflate(layoutInflater, parent, false)
        return PackageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a PackageViewHolder.
        val itemHolder = holder as PackageViewHolder
        val packageModel = items[position]

        val checkBoxView: AppCompatImageView = itemHolder.binding.checkBoxView
        val rootLayout : ViewGroup = itemHolder.binding.rootLayout
        val priceView = itemHolder.binding.priceView

        val timePeriodView = itemHolder.binding.timePeriodView
        val tagImageView = itemHolder.binding.tagImageView
        val perQuotaView = itemHolder.binding.perQuotaView

        // These defaults stay in place when the id matches none of the branches below.
        timePeriodView.text = packageModel.packagePrice
        priceView.text = packageModel.packagePrice

        // Subscription prices come from the first pricing phase of the first offer
        when (packageModel.id) {
            "weekly_subs_sticker_box" -> {
                // If any link in the chain is null, for example when the weekly details have not
                // been loaded yet, price is null and the price view shows no text.
                val price = BillingManager.detailsWeekly
                    ?.subscriptionOfferDetails
                    ?.get(0)
                    ?.pricingPhases
                    ?.pricingPhaseList
                    ?.get(0)
                    ?.formattedPrice
                timePeriodView.text = "Weekly Subscription"
                priceView.visibility = View.VISIBLE
                priceView.text = price
                tagImageView.visibility = View.VISIBLE

                // Weekly is the only package that shows a tag image; every other branch hides the
                // tag so a recycled row does not keep it.
                tagImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_popular))
                perQuotaView.text = "Charged Weekly"
            }
            "monthly_subs_sticker_box" -> {
                val price = BillingManager.detailsMonthly
                    ?.subscriptionOfferDetails
                    ?.get(0)
                    ?.pricingPhases
                    ?.pricingPhaseList
                    ?.get(0)
                    ?.formattedPrice
                // Handle monthly package settings
                timePeriodView.text = "Monthly Subscription"
                tagImageView.visibility = View.VISIBLE
                tagImageView.visibility = View.GONE

                perQuotaView.text = "Charged Monthly"
                priceView.visibility = View.VISIBLE
                priceView.text = price
            }
            "3month_subs_sticker_box" -> {
                timePeriodView.text = "3 Months Subscription"
                tagImageView.visibility = View.GONE

                perQuotaView.text = "Charged Quarterly"
                priceView.visibility = View.VISIBLE
                priceView.text = BillingManager.detailsThreeMonth
                    ?.subscriptionOfferDetails
                    ?.get(0)
                    ?.pricingPhases
                    ?.pricingPhaseList
                    ?.get(0)
                    ?.formattedPrice

            }
            "6month_subs_sticker_box" -> {
                timePeriodView.text = "6 Months Subscription"
                tagImageView.visibility = View.GONE

                perQuotaView.text = "Charged BiAnnually"
                priceView.visibility = View.VISIBLE
                priceView.text = BillingManager.detailsSixMonth
                    ?.subscriptionOfferDetails
                    ?.get(0)
                    ?.pricingPhases
                    ?.pricingPhaseList
                    ?.get(0)
                    ?.formattedPrice

            }
            "yearly_subs_sticker_box" -> {
                timePeriodView.text = "Yearly Subscription"
                tagImageView.visibility = View.GONE

                perQuotaView.text = "Charged Yearly"
                priceView.visibility = View.VISIBLE
                priceView.text = BillingManager.detailsYearly
                    ?.subscriptionOfferDetails
                    ?.get(0)
                    ?.pricingPhases
                    ?.pricingPhaseList
                    ?.get(0)
                    ?.formattedPrice
            }
            "lifetime_subs_sticker_box" -> {
                timePeriodView.text = "Life Time Purchase"
                // A lifetime purchase is a one-time product, so its price comes from
                // oneTimePurchaseOfferDetails rather than from subscription pricing phases.
                val price = BillingManager.detailsLifetime
                    ?.oneTimePurchaseOfferDetails
                    ?.formattedPrice
                tagImageView.visibility = View.GONE

                perQuotaView.text = "Pay once & Enjoy Forever"
                priceView.text = price
            }
        }


        // The lambda captures the model from this bind call, so a recycled row reports the item it
        // currently shows.
        itemHolder.binding.root.setOnClickListener { clickListener(packageModel) }

        // Comparing with true sends null as well as false to the unselected look.
        when (packageModel.isSelected == true) {
            true -> {

                // Both branches set the check image and the background, so a recycled row never
                // carries over another row's selected state.
                checkBoxView.setImageResource(R.drawable.ic_checked_sp)
                rootLayout.setBackgroundColor(context.getColor(R.color.gray_background))

            } else -> {
                checkBoxView.setImageResource(R.drawable.ic_unchecked_sp)

                rootLayout.setBackgroundColor(context.getColor(R.color.white))
            }
        }
    }
}
