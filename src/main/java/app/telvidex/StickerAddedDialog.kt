/*
 * A bottom sheet shows a grid of sticker packs taken from the shared addedPacks list, with either
 * a banner or a native ad area. onCreateView inflates the layout and checks the required child
 * views one by one. It either builds the binding from them or throws, naming the first missing
 * view. onViewCreated then picks the ad path from AdConfig.nativeType, keeps at most 60 packs and
 * fills a four-column grid whose taps go to PackSelectedHandler. Once laid out, it expands the
 * sheet. The binding exists only between onCreateView and onDestroyView.
 */
package app.telvidex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager
import app.databinding.RecyclerLayoutBinding
import app.home.StickerPackAdapter
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Random

class StickerAddedDialog : BottomSheetDialogFragment() {
    /**
     * Null outside the onCreateView to onDestroyView window, so the !! accesses in onViewCreated
     * depend on that order.
     */
    private var binding: RecyclerLayoutBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.dialog_sticker_added, container, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.adsLayout
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.adsLayout) != null) {
            missingId = R.id.banner_Ad_shimmer_view2
            if (ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.banner_Ad_shimmer_view2) != null) {
                missingId = R.id.banner_container2
                val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.banner_container2)
                if (bannerContainer != null) {
                    missingId = R.id.crossBtn
                    val crossBtn = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.crossBtn)
                    if (crossBtn != null) {
                        missingId = R.id.loading_tv_2
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.loading_tv_2) != null) {
                            missingId = R.id.mid_native_ad_container
                            val midNativeAdContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.mid_native_ad_container)
                            if (midNativeAdContainer != null) {
                                missingId = R.id.mid_native_ad_loading_notify
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.mid_native_ad_loading_notify) != null) {
                                    missingId = R.id.mid_native_ad_shimmer_view
                                    if (ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.mid_native_ad_shimmer_view) != null) {
                                        missingId = R.id.native_frame_layout
                                        val nativeFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.native_frame_layout)
                                        if (nativeFrameLayout != null) {
                                            missingId = R.id.stickersRV
                                            val stickersRV = ViewBindings.findChildViewById<RecyclerView>(view, R.id.stickersRV)
                                            if (stickersRV != null) {
                                                // The cast requires the layout's root to be a
                                                // ConstraintLayout, or it throws ClassCastException.
                                                val root = view as ConstraintLayout
                                                binding = RecyclerLayoutBinding(root, bannerContainer, crossBtn,
                                                    midNativeAdContainer, nativeFrameLayout, stickersRV)
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id left in missingId, so
        // the message names the exact absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the binding from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adType = AdConfig.nativeType
        // A value of 2 selects the banner path, and any other value is passed straight to the
        // native ad manager as its ad type.
        if (adType == 2) {
            // Only one ad area stays visible: each branch hides the frame the other branch uses.
            binding!!.loadingFrame.visibility = View.GONE
            BannerAdManager.showAd(5, requireContext(), binding!!.headerFrame, false)
        } else {
            binding!!.headerFrame.visibility = View.GONE
            NativeAdManager.showNativeAd(adType, requireContext(), binding!!.loadingFrame, false)
        }
        val shownPacks = ArrayList<Pack>()
        // With 100 packs, nextInt(40) gives a start from 0 to 39, and subList(start, start + 60)
        // yields exactly 60 packs. With 60 or fewer, all are shown. Copying into a new list keeps
        // the adapter off the subList view backed by the shared list.
        shownPacks.addAll(
            if (addedPacks.size > 60) Random().nextInt(addedPacks.size - 60).let { start ->
                addedPacks.subList(start, start + 60)
            } else addedPacks
        )
        val adapter = StickerPackAdapter(shownPacks, PackSelectedHandler(this))
        binding!!.recyclerView.also {
            // Four columns per row.
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            it.adapter = adapter
        }
        // Posting defers the change until the view is attached and laid out, so the sheet opens
        // fully expanded rather than at its peek height. The safe cast skips this if the dialog is
        // not a BottomSheetDialog.
        binding!!.root.post {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding!!.arrowImage.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Shared by every instance for the life of the process, so it must be filled before the
         * sheet is shown; an empty list gives an empty grid.
         */
        val addedPacks = ArrayList<Pack>()
    }
}
