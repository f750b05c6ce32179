/*
 * Shows a four-page how-to-use slideshow with ad slots around it, using a
 * ViewPagerOnboardingBinding that onCreateView builds by hand from the inflated layout.
 * onViewCreated then fills one banner slot and, depending on AdConfig.interstitialFrequency,
 * either a second banner or a native ad. It also wires the pager to its adapter and dot indicator,
 * and gives the skip and start views click listeners together with the app's shared preferences. A
 * nested PageChangeListener rewrites the title and description, showing the start button only on
 * the last page. The binding exists from onCreateView to onDestroyView, and each later access
 * unwraps it with !!.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager
import androidx.viewbinding.ViewBindings
import app.databinding.ViewPagerOnboardingBinding
import app.home.AppClickListener
import app.home.HtuPagerAdapter
import app.home.MultiClickListener
import androidx.navigation.fragment.NavHostFragment

class HowTouseOneFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; outside that window it is null, so a
     * binding!! there throws.
     */
    private var binding: ViewPagerOnboardingBinding? = null

    /**
     * Kept as a fragment field, so it outlives the view; onViewCreated clears it before refilling.
     */
    private val slideDrawables = ArrayList<Int>()


    // Inflating the layout and binding its views
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.howtouseone, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.TabDots
        // Each step records its id in missingId before looking it up, so a null result leaves this
        // block through return@lookup with the failing id, and the code below throws naming it.
        // Views that are only checked and not kept, such as the shimmer and loading views, must
        // still exist in the layout.
        run lookup@{
            val dotsIndicator = ViewBindings.findChildViewById<DotsIndicator>(root, R.id.TabDots) ?: return@lookup
            missingId = R.id.adsLayout
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.adsLayout) ?: return@lookup
            missingId = R.id.banner_Ad_shimmer_view
            ViewBindings.findChildViewById<ShimmerFrameLayout>(root, R.id.banner_Ad_shimmer_view) ?: return@lookup
            missingId = R.id.banner_Ad_shimmer_view2
            ViewBindings.findChildViewById<ShimmerFrameLayout>(root, R.id.banner_Ad_shimmer_view2) ?: return@lookup
            missingId = R.id.banner_container
            val startContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.banner_container) ?: return@lookup
            missingId = R.id.banner_container2
            val endContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.banner_container2) ?: return@lookup
            missingId = R.id.btnskip
            val skipText = ViewBindings.findChildViewById<TextView>(root, R.id.btnskip) ?: return@lookup
            missingId = R.id.htuviewPager
            val pager = ViewBindings.findChildViewById<ViewPager>(root, R.id.htuviewPager) ?: return@lookup
            missingId = R.id.loading_tv_
            ViewBindings.findChildViewById<TextView>(root, R.id.loading_tv_) ?: return@lookup
            missingId = R.id.loading_tv_2
            ViewBindings.findChildViewById<TextView>(root, R.id.loading_tv_2) ?: return@lookup
            missingId = R.id.mid_native_ad_container
            val midNativeAdContainer =
                ViewBindings.findChildViewById<FrameLayout>(root, R.id.mid_native_ad_container) ?: return@lookup
            missingId = R.id.mid_native_ad_loading_notify
            ViewBindings.findChildViewById<TextView>(root, R.id.mid_native_ad_loading_notify) ?: return@lookup
            missingId = R.id.mid_native_ad_shimmer_view
            ViewBindings.findChildViewById<ShimmerFrameLayout>(root, R.id.mid_native_ad_shimmer_view) ?: return@lookup
            missingId = R.id.native_frame_layout
            val bottomContainer =
                ViewBindings.findChildViewById<FrameLayout>(root, R.id.native_frame_layout) ?: return@lookup
            missingId = R.id.startbtn
            val nextButton = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.startbtn) ?: return@lookup
            missingId = R.id.tvonebigtext
            val titleText = ViewBindings.findChildViewById<TextView>(root, R.id.tvonebigtext) ?: return@lookup
            missingId = R.id.tvsmall
            val descriptionText = ViewBindings.findChildViewById<TextView>(root, R.id.tvsmall) ?: return@lookup
            // Throws ClassCastException if the layout's root is not a ConstraintLayout, the type
            // the binding requires.
            val rootLayout = root as ConstraintLayout
            binding = ViewPagerOnboardingBinding(
                rootLayout,
                dotsIndicator,
                startContainer,
                endContainer,
                skipText,
                pager,
                midNativeAdContainer,
                bottomContainer,
                nextButton,
                titleText,
                descriptionText
            )
            return rootLayout
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance stays on the back stack; onCreateView sets it again when the view is recreated.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Submit banner ad
        BannerAdManager.showAd(AdConfig.howToOneBannerType, requireContext(), binding!!.startContainer, false)

        // Only one of the two lower slots is used. With a value of 2 the native container is
        // hidden and a banner goes into endContainer; any other value hides endContainer and is
        // passed on unchanged to NativeAdManager.
        if (AdConfig.interstitialFrequency == 2)
        {
            binding!!.bottomContainer.visibility = View.GONE
            BannerAdManager.showAd(
                5,
                requireContext(),
                binding!!.endContainer,
                false
            )
        }
        else
        {
            binding!!.endContainer.visibility = View.GONE
            NativeAdManager.showNativeAd(
                AdConfig.interstitialFrequency,
                requireContext(),
                binding!!.bottomContainer,
                false
            )
        }

        with(binding!!) {
            // Without this clear, a view recreated after returning from the back stack would
            // append the four drawables again, handing the adapter eight entries.
            slideDrawables.clear()
            slideDrawables.add(R.drawable.slideone)
            slideDrawables.add(R.drawable.slidetwo)
            slideDrawables.add(R.drawable.slidethree)
            slideDrawables.add(R.drawable.slidefour)

            // The list goes to the adapter in the order built above, slideone first and slidefour
            // last.
            val adapter = HtuPagerAdapter(slideDrawables, requireContext())

            pager.adapter = adapter

            // Attach the dotsIndicator to the pager
            dotsIndicator.attachTo(pager)

            // Add a page change listener to update UI elements based on the current page
            pager.addOnPageChangeListener(PageChangeListener(binding!!))

            // Get shared preferences and set up click listeners for the skip and start buttons
            val sharedPrefs = requireActivity().getSharedPreferences("STICKERS_SPF", Context.MODE_PRIVATE)
            // The qualified this is required because inside with(binding!!) a bare this refers to
            // the binding. Skip and start get different listener classes but the same arguments:
            // 4, this fragment and the STICKERS_SPF preferences.
            skipText.setOnClickListener(MultiClickListener(4, this@HowTouseOneFragment, sharedPrefs))
            nextButton.setOnClickListener(AppClickListener(4, this@HowTouseOneFragment, sharedPrefs))
        }

        // Enabled from the start, so while registered it consumes every back press and navigates
        // to navigation_home rather than letting the default back handling run.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                NavHostFragment.findNavController(this@HowTouseOneFragment).navigate(R.id.navigation_home, null, null)
            }
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack a second callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }


    // Private class to handle page change events and update UI elements accordingly
    private class PageChangeListener(private val binding: ViewPagerOnboardingBinding) : ViewPager.OnPageChangeListener {
        /**
         * ViewPager passes the index of the leftmost visible page, repeatedly during a drag or
         * settle. Swiping forward, the texts therefore switch only once the new page fills the
         * screen; swiping back, they switch as soon as the previous page appears. Positions
         * outside 0 to 3 leave the views unchanged.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            when (position) {
                0 -> {

                    // Update UI elements for the first page
                    binding.nextButton.visibility = View.GONE
                    binding.titleText.text = "Make simple\nchats more fun"
                    binding.descriptionText.text =
                        "Turn everyday boring chats more fun\nwith our fun stickers packs"
                }

                1 -> {

                    // Update UI elements for the second page
                    binding.nextButton.visibility = View.GONE
                    binding.titleText.text = "Send your \nlove in style"
                    binding.descriptionText.text ="Have love filled chats with our huge\ncollection of love stickers"
                }

                2 -> {

                    // Update UI elements for the third page
                    binding.nextButton.visibility = View.GONE
                    binding.titleText.text = "GIF stickers to\nchoose from"
                    binding.descriptionText.text = "A huge collection of GIF stickers to \nchoose from"
                }
                // Only this case makes nextButton visible; pages 0 to 2 hide it again, so the
                // start button shows only on the fourth slide.
                3 -> {

                    // Update UI elements for the fourth page
                    binding.nextButton.visibility = View.VISIBLE
                    binding.titleText.text = "Create your \nown collections"
                    binding.descriptionText.text = "Design your own sticker collections\nand lorem ipsum"
                }
            }
        }

        /**
         * Left empty because all page-dependent updates happen in onPageScrolled.
         */
        override fun onPageSelected(position: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}
    }
}
