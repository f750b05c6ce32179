/*
 * Builds a screen from the fragment_lucky_card layout, read through ErrorStateBinding. The screen
 * shows a banner ad and wires three click listeners, each built from this fragment and an integer
 * code. It also registers NoOpBackCallback for back presses. When BillingManager reports a
 * connection, the link text is hidden before the view is returned.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.telvidex.NoOpBackCallback
import app.billing.BillingManager
import app.databinding.ErrorStateBinding
import app.home.ClickDispatcher
import app.home.DispatchClickListener
import app.home.MultiClickListener2
import com.fp.stickerbox.R

class LuckyCardFragment : Fragment() {
    /**
     * Set in onCreateView and then read with !!, so reading it before that call throws.
     */
    private var binding: ErrorStateBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.fragment_lucky_card, container, false)
        // The binding is attached to the inflated fragment_lucky_card root, so that layout must
        // hold widgetFlt, appShortcut, msgTv and linkText.
        binding = ErrorStateBinding.bind(rootView)
        BannerAdManager.showAd(AdConfig.rewardedPosition,
            requireContext(),
            binding!!.widgetFlt,
            false)
        binding!!.appShortcut.setOnClickListener(MultiClickListener2(this, 13))
        binding!!.msgTv.setOnClickListener(ClickDispatcher(this, 15))
        binding!!.linkText.setOnClickListener(DispatchClickListener(this, 14))
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            NoOpBackCallback())
        if (BillingManager.isConnected) {
            binding!!.linkText.visibility = View.GONE
        }
        return binding!!.rootView
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
