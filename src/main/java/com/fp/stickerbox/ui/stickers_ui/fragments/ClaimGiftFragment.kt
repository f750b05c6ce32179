/*
 * Builds the claim-gift screen from its layout and checks that eleven child views exist. Six of
 * them, the root included, are wrapped in an ItemSummaryBinding, and BannerAdManager is asked to
 * fill the binding's imageContainer. Data loading runs on a background coroutine through
 * ClaimGiftDataLoader, which is handed this fragment. A back-press callback is registered with the
 * activity's dispatcher. onDestroyView undoes both: it disables and removes the callback and
 * cancels the load job, so neither outlives the view that onCreateView made.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.db.StickersDatabase
import app.telvidex.ClaimGiftDataLoader
import app.telvidex.IdleBackCallback
import app.ads.BannerAdManager
import app.ads.AdConfig
import app.home.ClickRouter
import app.databinding.ItemSummaryBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClaimGiftFragment : Fragment() {

    lateinit var binding: ItemSummaryBinding

    var proPacks: List<Pack> = emptyList()
    lateinit var database: StickersDatabase

    private lateinit var onBackPressedCallback: IdleBackCallback

    /**
     * Keeps the background load started in onCreateView so onDestroyView can cancel it; it is null
     * before creation and again after teardown.
     */
    private var loadJob: Job? = null

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_claim_gift, container, false)

        // Every listed child view must exist, otherwise fail naming the missing id
        fun <T : View> requiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Views looked up without keeping the result are still checked, so a layout that lacks any
        // of them fails here, naming the resource, rather than at some later use.
        requiredView<ShimmerFrameLayout>(R.id.banner_Ad_shimmer_view)
        val bannerContainer = requiredView<FrameLayout>(R.id.banner_container)
        val claimButton = requiredView<ConstraintLayout>(R.id.claimBtn)
        requiredView<TextView>(R.id.loading_tv_)
        val noThanksText = requiredView<TextView>(R.id.noThanksTV)
        requiredView<ConstraintLayout>(R.id.stickerCL)
        val stickerImage = requiredView<AppCompatImageView>(R.id.stickerIV)
        val stickerName = requiredView<TextView>(R.id.stickerNameTV)
        requiredView<TextView>(R.id.text_adder)
        requiredView<TextView>(R.id.tvonebigtext)
        requiredView<TextView>(R.id.tvsmall)
        binding = ItemSummaryBinding(
            view as ConstraintLayout,
            bannerContainer,
            claimButton,
            noThanksText,
            stickerImage,
            stickerName
        )

        // This throws if the application object is not a StickersApplication or its
        // stickersDatabase is null, and it is assigned before the load job below starts.
        database =
            (requireContext().applicationContext as StickersApplication).stickersDatabase!!
        BannerAdManager.showAd(
            AdConfig.interstitialPosition,
            requireContext(),
            binding!!.imageContainer,
            false
        )

        // The scope is made fresh and is not tied to the fragment's lifecycle, so only the cancel
        // in onDestroyView stops this work once the view goes away.
        loadJob = CoroutineScope(Dispatchers.IO).launch { ClaimGiftDataLoader(this@ClaimGiftFragment).loadData() }
        binding!!.titleView.setOnClickListener(ClickRouter(this, 9))

        //Back Button CallBack
        onBackPressedCallback = IdleBackCallback()
        // It is added without a lifecycle owner, so the dispatcher keeps it until remove() is
        // called; without that call each recreated view would stack another callback.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disabling first stops it from handling a back press, then remove() detaches it from the
        // dispatcher.
        onBackPressedCallback.isEnabled = false
        onBackPressedCallback.remove()
        loadJob?.cancel()
        loadJob = null
    }
}
