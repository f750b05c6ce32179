/*
 * Shows a welcome screen that places one ad, offers a premium subscription, links to legal pages
 * and, on a first run, can jump straight to onboarding. onCreate reads and then overwrites the
 * "firstTime" preference before any view exists, so the flag reads "true" only the first time this
 * fragment is ever created. onCreateView binds the layout by hand, chooses a banner or a native ad
 * from AdConfig.nativeRefreshSeconds, wires the click and back handlers, and fills the price text
 * from BillingManager. openUrl sets StickersApplication.skipNextForegroundAd before leaving the
 * app, and onResume clears it when this screen resumes.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager
import app.telvidex.ExitFragmentBackCallback
import app.telvidex.WelcomeActionListener
import app.telvidex.WelcomeClickListener
import app.billing.BillingManager
import app.databinding.WelcomeBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication

class WelcomeFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WelcomeBinding

    companion object {
        /**
         * Index of the first subscription offer and of the first pricing phase read in
         * onCreateView.
         */
        const val DEFAULT_ZERO = 0
    }

    /**
     * Opens url in an external viewer as a new task. The flag is set before the launch, so it
     * stays set even if the launch fails, until onResume clears it. Any exception, such as
     * ActivityNotFoundException, is swallowed.
     */
    fun openUrl(url: String) {
        try {
            StickersApplication.skipNextForegroundAd = true
            // Skips the launch if the host activity is finishing or destroyed. If the fragment is
            // detached, requireActivity throws, and the catch absorbs that.
            if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(browserIntent)
            }
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = requireActivity().getSharedPreferences("STICKERS_SPF", Context.MODE_PRIVATE)
        // A missing key reads as "true", so a fresh install counts as the first run.
        val firstTimeValue = prefs.getString("firstTime", "true")

        // Update SharedPreferences for the next session
        prefs.edit().putString("firstTime", "false").apply()

        // On that first run, and only when adMinIntervalA is 0, the welcome screen gives way to
        // the onboarding slides, which lead home.
        if (AdConfig.adMinIntervalA == 0 && firstTimeValue == "true") {
            findNavController().navigate(R.id.howTouseOneFragment)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_welcome, container, false)
        // Look up the layout's views; a missing required view throws with its resource name
        var missingId = R.id.adsCL
        // The do-while(false) body runs once. Each break jumps past the return while missingId
        // still names the view not found, and the throw below reports it. Views fetched without
        // being stored are only checked for presence.
        binding = run bind@{
            do {
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break
                missingId = R.id.banner_Ad_shimmer_view
                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId) ?: break
                missingId = R.id.banner_container
                val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: break
                missingId = R.id.cancelAnytimeTV
                val cancelAnytimeTV = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
                missingId = R.id.homeIV
                val homeIV = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break
                missingId = R.id.imageRoofTop
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break
                missingId = R.id.loading_tv_
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
                missingId = R.id.mainFeatures
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
                missingId = R.id.mid_native_ad_shimmer_view
                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId) ?: break
                missingId = R.id.native_frame_layout
                val nativeFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: break
                missingId = R.id.prankIV
                val prankIV = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break
                missingId = R.id.premiumCL
                val premiumCL = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break
                missingId = R.id.premiumIV
                val premiumIV = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break
                missingId = R.id.pricePer
                val pricePer = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
                missingId = R.id.privacyPolicyTV
                val privacyPolicyTV = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
                missingId = R.id.statementsLL
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
                missingId = R.id.termsOfServices
                val termsOfServices = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return@bind WelcomeBinding(
                    view as ConstraintLayout,
                    bannerContainer,
                    cancelAnytimeTV,
                    homeIV,
                    nativeFrameLayout,
                    prankIV,
                    premiumCL,
                    premiumIV,
                    pricePer,
                    privacyPolicyTV,
                    termsOfServices
                )
            } while (false)
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Only one ad slot is used. When nativeRefreshSeconds is 2, the native frame is hidden and
        // a banner is requested with the literal 5. Any other value, e.g. 0, hides the banner
        // container and is passed unchanged to the native ad request.
        if (AdConfig.nativeRefreshSeconds == 2) {
            binding.nativeFrameLayout.visibility = View.GONE
            BannerAdManager.showAd(
                5,
                requireContext(),
                binding.bannerContainer,
                false
            )
        } else {
            binding.bannerContainer.visibility = View.GONE
            NativeAdManager.showNativeAd(
                AdConfig.nativeRefreshSeconds,
                requireContext(),
                binding.nativeFrameLayout,
                false
            )
        }

        binding.homeIV.setOnClickListener(WelcomeClickListener(this, 0))
        binding.prankIV.setOnClickListener(WelcomeActionListener(this, 0))
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // each new view registers its own.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            ExitFragmentBackCallback(
                this
            )
        )
        // When isConnected is true, the whole premium card is hidden and none of the handlers
        // below is attached.
        if (BillingManager.isConnected) {
            binding.premiumCL.visibility = View.GONE
        } else {
            binding.premiumIV.setOnClickListener {
                findNavController().navigate(R.id.action_welcomeFragment_to_billingFragment)
            }
            binding.privacyPolicyTV.setOnClickListener {
                findNavController().navigate(R.id.action_welcomeFragment_to_privacyFragment)
            }
            binding.termsOfServices.setOnClickListener {
                openUrl("https://stickers-terms.example/terms_conditions.html")

            }
            binding.cancelAnytimeTV.setOnClickListener {

                try {
                    // Builds the store's subscription-management address from
                    // BillingManager.newWeeklyProductId and the app's package name.
                    openUrl("https://play.google.com/store/account/subscriptions?sku=${BillingManager.newWeeklyProductId}&package=com.fp.stickerbox")
                } catch (e: Exception) {
                    openUrl("https://play.google.com/store/account/subscriptions")
                }
            }
        }
        try {

            // The trial wording reads the second pricing phase, index 1. If the phase list has
            // fewer than two entries, get(1) throws and the catch shows renewal wording with the
            // first phase instead. A null anywhere in the chain yields an empty price through
            // orEmpty rather than an exception.
            binding.pricePer.text = "Get Premium free for 7 days! Then,  ${BillingManager.detailsNewWeekly?.subscriptionOfferDetails?.get(DEFAULT_ZERO)?.pricingPhases?.pricingPhaseList?.get(1)?.formattedPrice.orEmpty()} per Week. Cancel before the trial ends to avoid charges"


        } catch (e: Exception) {

            binding.pricePer.text = "You\u2019ve enjoyed your free trial. Keep accessing Premium for Just  ${BillingManager.detailsNewWeekly?.subscriptionOfferDetails?.get(DEFAULT_ZERO)?.pricingPhases?.pricingPhaseList?.get(DEFAULT_ZERO)?.formattedPrice.orEmpty()} per Week. Your subscription will automatically renew"
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Resets the flag that openUrl set. This happens on every resume, not only after returning
        // from a link.
        StickersApplication.skipNextForegroundAd = false
    }


}
