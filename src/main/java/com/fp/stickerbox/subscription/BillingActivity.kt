/*
 * Shows a subscription paywall: it inflates the billing layout into a binding, wires the back and
 * continue buttons, watches the billing connection, and lists six packages in a vertical list. The
 * binding is built lazily on first access, which onCreate triggers through setContentView, so
 * every later view access reuses that one inflated tree. The weekly product details from
 * BillingManager become the initial offer and supply the price line, matching the weekly package
 * that starts selected. The continue button pulses without end, and the "Terms & Conditions"
 * phrase in the warning text is made tappable. Each resume clears the interstitial-showing flag.
 */
package com.fp.stickerbox.subscription

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig
import app.ads.InterstitialAdManager
import app.billing.BillingManager
import app.billing.PackageModel
import app.billing.SubscriptionPackagesAdapter
import app.billing.SubscriptionPriceUpdater
import app.billing.TermsLinkSpan
import app.create.callbacks.FragmentStateObserver
import app.databinding.ListItemBinding
import app.home.ClickDispatcher
import app.home.MultiClickListener2
import com.android.billingclient.api.ProductDetails
import com.fp.stickerbox.R

class BillingActivity : AppCompatActivity() {
    companion object {
        /**
         * Index used twice in the price text: once to take the first subscription offer and once
         * to take that offer's first pricing phase.
         */
        const val defaultIndex = 0
    }

    /**
     * Product details of the package offered on this screen; onCreate seeds it with the weekly
     * details before the user picks anything.
     */
    var billingClient: ProductDetails? = null

    /**
     * The layout is inflated with no parent and not attached, so it only joins the window when
     * setContentView adds it. Each required view is looked up by ID, and a missing one throws a
     * NullPointerException naming the resource, so a layout edit that drops an ID fails on first
     * access of binding rather than later at a null view.
     */
    val binding: ListItemBinding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_billing, null, false)
        root.let {
            val subscribeNow = it.findViewById<TextView>(R.id.SubscribeNow)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.SubscribeNow)}")

            it.findViewById<ImageView>(R.id.backImage)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.backImage)}")

            val backbtn = it.findViewById<ImageView>(R.id.backbtn)
                ?: throw NullPointerException("Missing required view with ID: ${it!!.resources.getResourceName(R.id.backbtn)}")

            val continueBtn = it.findViewById<LinearLayout>(R.id.continuebtn)
                ?: throw NullPointerException("Missing required view with ID: ${it!!.resources.getResourceName(R.id.continuebtn)}")

            val guideline1 = it.findViewById<Guideline>(R.id.guideline1)
                ?: throw NullPointerException("Missing required view with ID: ${it!!.resources.getResourceName(R.id.guideline1)}")

            val guideline2 = it.findViewById<Guideline>(R.id.guideline2)
                ?: throw NullPointerException("Missing required view with ID: ${it!!.resources.getResourceName(R.id.guideline2)}")

            val guideline3 = it.findViewById<Guideline>(R.id.guideline3)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.guideline3)}")

            val guideline4 = it.findViewById<Guideline>(R.id.guideline4)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.guideline4)}")

            val guideline5 = it.findViewById<Guideline>(R.id.guideline5)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.guideline5)}")

            val guideline6 = it.findViewById<Guideline>(R.id.guideline6)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.guideline6)}")

            val guideline7 = it.findViewById<Guideline>(R.id.guideline7)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.guideline7)}")

            val guideline8 = it.findViewById<Guideline>(R.id.guideline8)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.guideline8)}")

            it.findViewById<ImageView>(R.id.ivdash1)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.ivdash1)}")

            it.findViewById<ImageView>(R.id.ivdash2)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.ivdash2)}")

            val packagesRV = it.findViewById<RecyclerView>(R.id.packagesRV)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.packagesRV)}")


            val pricePerText = it.findViewById<TextView>(R.id.pricePer)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.pricePer)}")


            val subscriptionWarning =
                it.findViewById<AppCompatTextView>(R.id.subscriptionWarning)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.subscriptionWarning)}")

            it.findViewById<TextView>(R.id.tv1)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.tv1)}")

            it.findViewById<TextView>(R.id.tv2)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.tv2)}")

            it.findViewById<TextView>(R.id.tv3)
                ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.tv3)}")

            // The cast requires the layout's top element to be a ConstraintLayout, or it throws
            // ClassCastException; the argument order must match the binding's constructor.
            return@lazy ListItemBinding(
                it as ConstraintLayout,
                subscribeNow,
                backbtn,
                continueBtn,
                packagesRV,
                pricePerText,
                subscriptionWarning,
            )
        }
    }

    lateinit var packagesAdapter: SubscriptionPackagesAdapter


    /**
     * The body is empty, so the system back key does not close this screen.
     */
    override fun onBackPressed() {}

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here runs the lazy inflation, so the content view and every later
        // binding reference point at the same views.
        setContentView(binding.rootLayout)

        // Both click handlers are built from this activity and an integer code: 7 for the back
        // button and 6 for the continue button.
        binding.backbtn.setOnClickListener(MultiClickListener2(this, 7))

        binding.continuebtn.setOnClickListener(ClickDispatcher(this, 6))


        // observe(this, …) ties the observer to this activity's lifecycle, so it is not kept past
        // the activity.
        BillingManager.connectedState.observe(this, FragmentStateObserver(this, 2))



        // Pulse the continue button continuously
        val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0.8f)
        val scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0.8f)
        // Only an end value of 0.8 is given, so the animator reads the button's current scale as
        // the start value. At the normal scale of 1.0, each pass goes from 1.0 to 0.8 in 1000 ms.
        var animator =
            ObjectAnimator.ofPropertyValuesHolder(binding.continuebtn, scaleXHolder, scaleYHolder)
        animator.duration = 1000
        animator.repeatMode = ValueAnimator.REVERSE
        // REVERSE together with INFINITE makes the button swing 1.0 → 0.8 → 1.0 over and over,
        // with no final cycle.
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()

        // The span is placed by searching for the literal English phrase, so every translation of
        // this string must contain "Terms & Conditions" exactly as written.
        var terms_text = getString(R.string.subscription_warning)
        val spannableString = SpannableString(terms_text)
        spannableString.apply {
            val clickableSpan = TermsLinkSpan(this@BillingActivity)

            val termsConditionsText = "Terms & Conditions"
            // indexOf returns the first occurrence. For the text "Read our Terms & Conditions."
            // the start is 9 and the end is 9 + 18 = 27, which covers just the phrase.
            val startIndex = terms_text.indexOf(termsConditionsText)

            val endIndex = startIndex + termsConditionsText.length
            setSpan(clickableSpan, startIndex, endIndex, 0)
        }

        binding.subscriptionWarning.text = spannableString
        // A TextView does not pass taps to the clickable spans in its text unless it has a
        // LinkMovementMethod.
        binding.subscriptionWarning.movementMethod = LinkMovementMethod.getInstance()

        // The button label is read from AdConfig rather than from string resources.
        binding.SubscribeNow.text = AdConfig.subscribeButtonText

        // Each entry holds a product ID, a label and a selection flag, and the list order is the
        // display order. Only the weekly entry starts selected, which matches billingClient and
        // the "/ Week" price text below.
        val packagesList = arrayListOf(
            PackageModel(
                "lifetime_subs_sticker_box",
                "Life Time",
                isSelected = false,
            ),
            PackageModel(
            "weekly_subs_sticker_box",
            "Weekly",
            isSelected = true,
        ),
            PackageModel(
                "monthly_subs_sticker_box",
                "Monthly",
                isSelected = false,
            ),
            PackageModel(
                "3month_subs_sticker_box",
                "3 Months",
                isSelected = false,
            ),
            PackageModel(
                "6month_subs_sticker_box",
                "6 Months",
                isSelected = false,
            ),
            PackageModel(
                "yearly_subs_sticker_box",
                "Yearly",
                isSelected = false,
            ),
        )

        billingClient = BillingManager.detailsWeekly

        // The safe-call chain takes the first offer's first pricing phase. A formattedPrice of
        // "$2.99" shows as "$2.99 / Week". A null anywhere in the chain is written by the string
        // template as the word null.
        binding.pricePerText.text =
            "${BillingManager.detailsWeekly?.subscriptionOfferDetails?.get(defaultIndex)?.pricingPhases?.pricingPhaseList?.get(defaultIndex)?.formattedPrice} / Week"


        // The adapter and the price updater receive the same packagesList instance, so both see
        // the same isSelected flags.
        packagesAdapter = SubscriptionPackagesAdapter(
            packagesList,
            this,
            SubscriptionPriceUpdater(packagesList, this),
        )

        binding.packagesRV.apply {
            // A vertical, non-reversed layout shows the list in its declared order, with "Life
            // Time" at the top.
            layoutManager = LinearLayoutManager(this@BillingActivity, RecyclerView.VERTICAL, false)
            adapter = packagesAdapter
        }


    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the flag reads false whenever this screen is back in front.
        InterstitialAdManager.isShowing = false
    }
}
