/*
 * Hosts a tabbed pager for picking sticker images and decides on each resume whether to leave by
 * popping the navigation back stack. onCreate snapshots CreateStickerNewFragment.pickedCount and
 * may overwrite the shared slotPosition from its "position" argument. On resume the fragment pops
 * in two cases: for a "pack_icon" source, when the selected pack's tray image name is non-empty,
 * or otherwise when pickedCount has grown past the snapshot. View setup checks fifteen child
 * views, wraps five in a TabbedPagerBinding, shows an ad, links pager and tabs through
 * TabLayoutMediator and wires two image click listeners.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.makeramen.roundedimageview.RoundedImageView
import app.databinding.TabbedPagerBinding
import app.ads.BannerAdManager
import app.ads.AdConfig
import app.home.DispatchClickListener
import app.home.ClickRouter
import adapters.TabPagerAdapter
import androidx.navigation.fragment.NavHostFragment
import tabconfig.TabConfigurer
import androidx.viewbinding.ViewBindings

class CustomStickersBaseFragment: Fragment(R.layout.fragment_custom_stickers_base) {

    /**
     * The pickedCount baseline taken in onCreate, against which onResume checks whether the count
     * grew while this fragment existed.
     */
    private var initialPickedCount = 0
    private var binding: TabbedPagerBinding? = null

    companion object {
        @JvmField
        val INITIAL_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialPickedCount= CreateStickerNewFragment.pickedCount
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
            // The current value serves as the default, so when the arguments carry no "position"
            // key the shared slot stays as it was.
            CreateStickerNewFragment.slotPosition = it.getInt("position", CreateStickerNewFragment.slotPosition)
        }
    }

    override fun onResume() {
        super.onResume()

        try {
            // For example, sourceType "pack_icon" with a tray name set pops at once, while any
            // other source with a baseline of 2 pops only once pickedCount reaches 3. A null
            // selectedPack in the pack_icon case throws, and like any other Exception in this
            // block it is caught, so the screen stays.
            val shouldPop = if (CreateStickerNewFragment.sourceType == "pack_icon") {
                CreateStickerNewFragment.selectedPack!!.trayImageFileName != ""
            } else {
                CreateStickerNewFragment.pickedCount > initialPickedCount
            }

            if (shouldPop) {
                // Popping returns to the previous destination, so this picker does not stay on
                // screen after the condition is met.
                val cont = NavHostFragment.findNavController(this)
                cont.popBackStack()
            }
        } catch (e: Exception) {}
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every listed child view must exist, otherwise fail naming the missing id
        fun <T : View> requiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        requiredView<AppCompatTextView>(R.id.allPhotosTV)
        requiredView<ShimmerFrameLayout>(R.id.banner_Ad_shimmer_view)
        val bannerContainer = requiredView<FrameLayout>(R.id.banner_container)
        requiredView<ImageView>(R.id.font_sticker_iv)
        requiredView<ImageView>(R.id.gif_sticker_iv)
        requiredView<ConstraintLayout>(R.id.gif_sticker_maker_container)
        val gifsImage = requiredView<RoundedImageView>(R.id.gifsIV)
        requiredView<Guideline>(R.id.guideline_1_create)
        requiredView<TextView>(R.id.loading_tv_)
        requiredView<ConstraintLayout>(R.id.sticker_maker_container)
        requiredView<ConstraintLayout>(R.id.stickers_parent_container)
        val tabs = requiredView<TabLayout>(R.id.tabs)
        val textImage = requiredView<RoundedImageView>(R.id.textIV)
        requiredView<AppCompatTextView>(R.id.textTV)
        val viewPager = requiredView<ViewPager2>(R.id.view_pager)
        binding = TabbedPagerBinding(bannerContainer, gifsImage, tabs, textImage, viewPager)

        BannerAdManager.showAd(AdConfig.appOpenRetryEnabled,requireContext(), binding!!.frameContainer,false)

        // Pages are created through this fragment's child fragment manager and lifecycle, so they
        // belong to this fragment and not to the activity.
        binding!!.pager.adapter =
            TabPagerAdapter(childFragmentManager, lifecycle)
        // attach() must come after the adapter is set, because the mediator reads the adapter's
        // pages when it attaches and fails if there is no adapter yet.
        TabLayoutMediator(binding!!.tabLayout, binding!!.pager,
            TabConfigurer(this, 5)).attach()

        binding!!.secondImage.setOnClickListener(
            DispatchClickListener(this, 12))

        binding!!.firstImage.setOnClickListener(ClickRouter(this, 10))
    }

}
