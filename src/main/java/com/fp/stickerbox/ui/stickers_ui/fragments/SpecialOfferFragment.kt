/*
 * Builds the special-offer paywall from fragment_special_offer, checks its child views and binds
 * them into a SpecialOfferBinding. The discount, benefit list and price suffix come from
 * AdConfig.specialOfferJson, and the discount text is painted with a red vertical gradient. If
 * BillingManager holds promo details, the price line shows a crossed-out pre-discount price worked
 * back from the promo price and the discount. Clicks go to listener objects keyed by action codes,
 * and billing connection changes are observed for the life of the view.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.AdConfig
import app.telvidex.GradientTextStyle
import app.telvidex.SpecialOfferBillingListener
import app.telvidex.SpecialOfferClickListener
import app.billing.BillingManager
import app.databinding.SpecialOfferBinding
import app.emoji.support.CallbackDispatcher
import app.home.ClickRouter
import app.home.SpecialBenefitsAdapter
import com.fp.stickerbox.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class SpecialOfferFragment : Fragment() {
    /**
     * Nullable backing field; binding throws NullPointerException when it is read while this is
     * null.
     */
    private var _binding: SpecialOfferBinding? = null
    private val binding get() = _binding!!
    private lateinit var specialBenefitsAdapter: SpecialBenefitsAdapter
    private lateinit var benefitsList: ArrayList<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_special_offer, container, false)

        // Looks up a required child view and fails the way a generated view binding does
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id))

        requireChild<ConstraintLayout>(R.id.benefitsCL)
        val benefitsRV = requireChild<RecyclerView>(R.id.benefitsRV)
        requireChild<TextView>(R.id.cancelAnytimeTV)
        val cancelTV = requireChild<TextView>(R.id.cancelTV)
        requireChild<TextView>(R.id.forYouTV)
        val grabDealBtn = requireChild<ConstraintLayout>(R.id.grabDealBtn)
        requireChild<TextView>(R.id.offTV)
        val percentageTV = requireChild<TextView>(R.id.percentageTV)
        val priceTV = requireChild<TextView>(R.id.priceTV)
        val privacyPolicyTV = requireChild<TextView>(R.id.privacyPolicyTV)
        val separatorView = requireChild<View>(R.id.separatorView)
        requireChild<ImageView>(R.id.specialCatsIV)
        requireChild<TextView>(R.id.specialOfferTV)
        requireChild<ImageView>(R.id.starsIV)
        val subscribeTV = requireChild<TextView>(R.id.subscribeTV)
        val termsOfUseTV = requireChild<TextView>(R.id.termsOfUseTV)
        requireChild<TextView>(R.id.text_adder)
        _binding = SpecialOfferBinding(
            view as ConstraintLayout, benefitsRV, cancelTV, grabDealBtn, percentageTV,
            priceTV, privacyPolicyTV, separatorView, subscribeTV, termsOfUseTV,
        )

        // A fresh list is made on each view creation, so recreating the view does not pile up
        // benefit entries.
        benefitsList = ArrayList()
        // getString throws JSONException if "discount" is missing, which aborts view creation.
        val discount = AdConfig.specialOfferJson.getString("discount")
        binding.percentageTV.text = discount

        val startColor = Color.parseColor("#FF7168") // Light red
        val endColor = Color.parseColor("#A5160D")   // Dark red

        // Create a SpannableString for the original text
        val text = binding.percentageTV.text.toString()
        val spannableString = SpannableString(text)

        // The gradient spans the current text height
        val textSizePx = binding.percentageTV.textSize
        // Set the gradient dynamically with the specified text size
        val gradient = LinearGradient(0f, 0f, 0f, textSizePx, startColor, endColor, Shader.TileMode.CLAMP)

        val spanColor = GradientTextStyle(gradient)
        // Apply the gradient span to the entire string
        spannableString.setSpan(spanColor, 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)


        // Set the styled text to percentageTV
        binding.percentageTV.text = spannableString

        val jsonArray = AdConfig.specialOfferJson.getJSONArray("offer_benefits")
        val discountResult = AdConfig.specialOfferJson.getString("discount")
        // Strips the percent sign, so "25%" becomes 25.0. Any other non-numeric character throws
        // NumberFormatException.
        val finalDiscount = discountResult.replace("%", "").toDouble()
        // Shown after the slash at the end of the price line.
        val month = AdConfig.specialOfferJson.getString("price_phase")

        // Skipped when no promo details are loaded, which leaves priceTV with its layout text.
        // Inside, the first offer and its first pricing phase are used. An empty list throws
        // IndexOutOfBoundsException.
        BillingManager.detailsPromo?.apply {
            val offerFormattedPrice = subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
            // Billing amounts are in micros (millionths of the currency unit), so they are divided
            // by 1,000,000 below.
            val offerPriceAmount = BillingManager.detailsPromo?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros
            // Details without a subscription offer (no promo price) leave priceTV as it is.
            if (offerPriceAmount == null) return@apply
            // Joins the store's formatted price with the amount at two decimals in the default
            // locale. For example, 2,990,000 micros gives "<formattedPrice> 2.99".
            val formattedPrice = "$offerFormattedPrice ${String.format("%.2f", offerPriceAmount!!.toDouble()/1000000)}"
            // Undoes the discount to get the price before it. For example, 2.99 / (1 − 25/100) =
            // 2.99 / 0.75 = 3.9866…, which the US pattern below formats as "3.99". Grouping gives
            // "1,234.50" for larger values.
            val crossedValue = offerPriceAmount.toDouble()/1000000/(1-(finalDiscount/100))
            val decimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            decimalFormat.applyPattern("#,##0.00")
            val formattedCrossedValue = decimalFormat.format(crossedValue)
            // The pre-discount price is struck through with <s> and the promo price is bold, in
            // the form "Just ~~old~~ new/month".
            val html = "Just <s>$offerFormattedPrice $formattedCrossedValue</s> <b>$formattedPrice</b>/$month"
            binding.priceTV.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        }


        // Copies each benefit string in array order; getString throws JSONException for an index
        // it cannot read.
        for (i in 0 until jsonArray.length()) {
            benefitsList.add(jsonArray.getString(i))
        }

        // The adapter gets the filled list, so the benefits must be added before this line.
        specialBenefitsAdapter = SpecialBenefitsAdapter(benefitsList)
        binding.benefitsRV.layoutManager = LinearLayoutManager(requireContext())
        binding.benefitsRV.adapter = specialBenefitsAdapter


        // cancelTV and privacyPolicyTV share SpecialOfferClickListener with codes 0 and 1.
        // subscribeTV and termsOfUseTV share SpecialOfferBillingListener the same way.
        binding.cancelTV.setOnClickListener(SpecialOfferClickListener(this, 0))
        binding.subscribeTV.setOnClickListener(SpecialOfferBillingListener(this, 0))
        binding.grabDealBtn.setOnClickListener(ClickRouter(this, 15))

        // Bound to this view, so a purchase made after leaving the offer finds no stale observer.
        BillingManager.connectedState.observe(viewLifecycleOwner, CallbackDispatcher(this, 5))

        binding.privacyPolicyTV.setOnClickListener(SpecialOfferClickListener(this, 1))
        binding.termsOfUseTV.setOnClickListener(SpecialOfferBillingListener(this, 1))

        // binding.root is the inflated ConstraintLayout cast when the binding was built.
        return binding.root
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
