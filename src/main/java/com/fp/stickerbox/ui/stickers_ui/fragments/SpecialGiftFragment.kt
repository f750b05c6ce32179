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
import app.categories.CategoriesAdapter
import app.databinding.AdContainerBinding
import app.home.ClickRouter
import app.home.DispatchClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R

class SpecialGiftFragment : Fragment() {
    private lateinit var fromSource: String
    private var _binding: AdContainerBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; reading it earlier throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    var adManager: CategoriesAdapter? = null
    private var dialog: Dialog? = null
    private val adType: String = "RewardedInterstitialAdMob"
    private var isEnabled = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_special_gift, container, false)

        // Looks up a required child view and fails the way a generated view binding does
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id))

        // Views that are not kept are still looked up, so a layout missing any of them fails here
        // rather than later.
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
        // The inflated root must be a ConstraintLayout or this cast throws ClassCastException.
        _binding = AdContainerBinding(
            view as ConstraintLayout, bannerContainer, claimBtn, crossBtn,
            mainBtnIcon, midNativeAdContainer, nativeFrameLayout,
        )

        BannerAdManager.loadAd(AdConfig.adsShownTotal, requireContext(), binding.specialGiftBanner, false)

        NativeAdManager.showNativeAd(AdConfig.adsEnabled, requireContext(), binding.specialGiftNativeAd, false)

        // The "from" argument is required; without it this throws NullPointerException.
        fromSource = arguments?.getString("from")!!
        // Only the "giftIcon" source keeps the layout's own drawable; every other source gets
        // claim_gift_ic.
        if (fromSource != "giftIcon") {
            val resId = R.drawable.claim_gift_ic
            val drawable =
                AppCompatResources.getDrawable(requireContext(), resId)
            binding.technoGiftTV.setImageDrawable(drawable)
        }
        binding.closeGift.setOnClickListener(DispatchClickListener(this, 15))

        binding.claimGiftBtn.setOnClickListener(ClickRouter(this, 14))
        // Tied to the view lifecycle, so the callback is removed when this view is destroyed and a
        // recreated view registers a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            SpecialGiftBackCallback(this))
        return binding.root
    }

    companion object{
        const val DEFAULT_CODE = 0
    }
}
