/*
 * Builds a screen from fragment_privacy_policy, read through SearchHeaderBinding. The screen
 * places a banner ad in containerFrame and wires two click listeners, each built from this
 * fragment and an integer code. It also registers MinimizeAppBackCallback for back presses. On
 * every resume it clears StickersApplication.skipNextForegroundAd.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.telvidex.MinimizeAppBackCallback
import app.databinding.SearchHeaderBinding
import app.home.ClickDispatcher
import app.home.MultiClickListener2
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication

class PrivacyPolicyFragment : Fragment() {
    companion object {
        const val DEFAULT_ARG = 0
    }

    private var binding: SearchHeaderBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_privacy_policy, container, false)
        binding = SearchHeaderBinding.bind(rootView)
        // Here the first argument is AdConfig.rewardedRetryEnabled, while LuckyCardFragment passes
        // AdConfig.rewardedPosition; the last argument is false in both.
        BannerAdManager.showAd(AdConfig.rewardedRetryEnabled,
            requireContext(),
            binding!!.containerFrame,
            false)
        binding!!.subtitleView.setOnClickListener(MultiClickListener2(this, 14))
        binding!!.labelView.setOnClickListener(ClickDispatcher(this, 16))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            MinimizeAppBackCallback(this))
        return binding!!.rootLayout
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the background, not only on the first
        // display.
        StickersApplication.skipNextForegroundAd = false
    }
}
