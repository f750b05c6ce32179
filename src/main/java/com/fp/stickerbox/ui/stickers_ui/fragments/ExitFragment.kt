/*
 * Inflates the exit screen, checks that each view it needs is present and wraps the found views in
 * a RootLayoutBinding; if a view is absent, it throws a NullPointerException that names the
 * resource. Once bound, it shows either a banner ad or a native ad, depending on
 * AdConfig.trialEnabled, and hides the container of the other. It also wires three buttons: one to
 * go back, one to close the app's task and one to open MyDesignsActivity. The binding field is set
 * only inside the lookup block, so every later binding!! relies on that block having finished.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.activities.MyDesignsActivity
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager
import app.databinding.RootLayoutBinding
import androidx.viewbinding.ViewBindings
import app.home.ClickRouter

class ExitFragment : Fragment() {
    companion object {
        val defaultValue =0
    }

    /**
     * Stays null until onCreateView has found every required view, and is replaced on each
     * onCreateView call.
     */
    private var binding: RootLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_exit, container, false)

        // Every required view is looked up in turn; the first missing one stops the lookup
        var missingId = R.id.banner_Ad_shimmer_view
        // Any return@lookup leaves this labelled block and falls through to the throw below, so
        // only a complete pass reaches the return. missingId is updated before each lookup, so it
        // names the view whose search ended the block; if banner_container is absent, the message
        // names R.id.banner_container.
        run lookup@{
            // The result is discarded, because this view is only checked for presence and not kept
            // in the binding.
            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.banner_Ad_shimmer_view) ?: return@lookup
            missingId = R.id.banner_container
            val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.banner_container) ?: return@lookup
            missingId = R.id.bottomLL
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottomLL) ?: return@lookup
            missingId = R.id.creationLL
            val creationLL = ViewBindings.findChildViewById<LinearLayout>(view, R.id.creationLL) ?: return@lookup
            missingId = R.id.exitTV
            val exitTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.exitTV) ?: return@lookup
            missingId = R.id.goBackTV
            val goBackTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.goBackTV) ?: return@lookup
            missingId = R.id.loading_tv_
            ViewBindings.findChildViewById<TextView>(view, R.id.loading_tv_) ?: return@lookup
            missingId = R.id.mid_native_ad_container
            val midNativeAdContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.mid_native_ad_container) ?: return@lookup
            missingId = R.id.mid_native_ad_loading_notify
            ViewBindings.findChildViewById<TextView>(view, R.id.mid_native_ad_loading_notify) ?: return@lookup
            missingId = R.id.mid_native_ad_shimmer_view
            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.mid_native_ad_shimmer_view) ?: return@lookup
            missingId = R.id.native_frame_layout
            val nativeFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.native_frame_layout) ?: return@lookup
            missingId = R.id.newIV
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.newIV) ?: return@lookup
            missingId = R.id.noteTV
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.noteTV) ?: return@lookup
            missingId = R.id.trendingTV
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.trendingTV) ?: return@lookup

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            binding = RootLayoutBinding(view as ConstraintLayout, bannerContainer, creationLL, exitTV, goBackTV,
                midNativeAdContainer, nativeFrameLayout)

            // Exactly one ad path runs, and the container of the other one is set to GONE so it
            // takes no space.
            if(AdConfig.trialEnabled == 2 ){
                //Banner Ad Integration
                binding!!.nativeFrameLayout.visibility = View.GONE
                BannerAdManager.showAd(5, requireContext(), binding!!.bannerContainer, false)
            }else{
                //Native Ad Integration
                binding!!.bannerContainer.visibility = View.GONE
                // AdConfig.trialEnabled itself is passed as the first argument here, while the
                // banner path passes a fixed 5.
                NativeAdManager.showNativeAd(AdConfig.trialEnabled, requireContext(), binding!!.nativeFrameLayout, false)
            }


            // Go back returns to the screen the exit screen was opened from.
            binding!!.goBackTV.setOnClickListener(ClickRouter(this, 11))

            binding!!.exitTV.setOnClickListener {
                // finishAffinity closes this activity and every activity below it in the same
                // task.
                requireActivity().finishAffinity()
            }

            // MyDesignsActivity is started on top of this screen, which stays in the back stack.
            binding!!.creationLL.setOnClickListener {

                startActivity(Intent(requireContext(), MyDesignsActivity::class.java))
            }

            return binding!!.root
        }
        // getResourceName returns the full "package:type/entry" name, so the message identifies
        // the exact layout id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
