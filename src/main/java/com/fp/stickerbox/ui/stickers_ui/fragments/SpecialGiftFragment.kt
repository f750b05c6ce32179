/*
 * Builds the special-gift screen from fragment_special_gift and checks that every expected child
 * view is present, failing on the first missing one. It then wraps the kept views in an
 * AdContainerBinding, puts a banner ad and a native ad into it, and picks the main image from the
 * "from" argument. Clicks and the system back press are handed to listener objects that get this
 * fragment and an action code.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager
import app.telvidex.SpecialGiftBackCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import app.databinding.AdContainerBinding
import app.home.ClickRouter
import app.home.DispatchClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R

class SpecialGiftFragment : Fragment() {
    /**
     * Set in onCreateView from the "from" argument, so reading it before the view is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var from: String
    private var _binding: AdContainerBinding? = null
    /**
     * Throws NullPointerException if read before _binding is assigned in onCreateView.
     */
    private val binding get() = _binding!!
    /**
     * These public fields are exposed to Java code as plain fields and are not assigned in this
     * class.
     */
    @JvmField var adManager: RewardedInterstitialAd? = null
    @JvmField var dialog: Dialog? = null
    @JvmField val adType: String = "RewardedInterstitialAdMob"
    @JvmField var isEnabled = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_special_gift, container, false)

        // Looks up a required child view and fails the way a generated view binding does
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id))

        // Views that are not kept are still looked up, so a layout without them fails here instead
        // of later.
        requireChild<ShimmerFrameLayout>(R.id.banner_Ad_shimmer_view)
        val bannerContainer = requireChild<FrameLayout>(R.id.banner_container)
        val claimBtn = requireChild<ConstraintLayout>(R.id.claimBtn)
        val crossBtn = requireChild<AppCompatImageView>(R.id.crossBtn)
        requireChild<AppCompatImageView>(R.id.freeIV)
        requireChild<TextView>(R.id.loading_tv_)
        val mainBtnIcon = requireChild<AppCompatImageView>(R.id.mainBtnIcon)
        val midNativeAdContainer = requireChild<FrameLayout>(R.id.mid_native_ad_container)
        requireChild<TextView>(R.id.mid_native_ad_loading_notify)
        requireChild<ShimmerFrameLayout>(R.id.mid_native_ad_shimmer_view)
        val nativeFrameLayout = requireChild<FrameLayout>(R.id.native_frame_layout)
        requireChild<TextView>(R.id.noThanksTV)
        requireChild<TextView>(R.id.text_adder)
        requireChild<TextView>(R.id.tvonebigtext)
        requireChild<TextView>(R.id.tvsmall)
        // The views are passed by position, so their order must match the AdContainerBinding
        // constructor. The cast throws ClassCastException if the layout root is not a
        // ConstraintLayout.
        _binding = AdContainerBinding(
            view as ConstraintLayout, bannerContainer, claimBtn, crossBtn,
            mainBtnIcon, midNativeAdContainer, nativeFrameLayout,
        )

        // Ads are requested only after _binding is set, because binding throws while it is null.
        BannerAdManager.showAd(AdConfig.adsShownTotal, requireContext(), binding.adFrame, false)

        NativeAdManager.showNativeAd(AdConfig.adsEnabled, requireContext(), binding.ctaFrame, false)

        // The caller must supply a "from" string; a missing bundle or key throws
        // NullPointerException here.
        from = arguments?.getString("from")!!
        // Only callers other than "giftIcon" get claim_gift_ic; for "giftIcon" the layout's own
        // drawable stays.
        if (from != "giftIcon") {
            val resId = R.drawable.claim_gift_ic
            val drawable =
                AppCompatResources.getDrawable(requireContext(), resId)
            binding.mediaImage.setImageDrawable(drawable)
        }
        binding.iconImage.setOnClickListener(DispatchClickListener(this, 15))

        binding.contentLayout.setOnClickListener(ClickRouter(this, 14))
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // it cannot fire for a dead view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            SpecialGiftBackCallback(this))
        return binding.rootView
    }

    companion object{
        const val DEFAULT_CODE = 0
    }
}
