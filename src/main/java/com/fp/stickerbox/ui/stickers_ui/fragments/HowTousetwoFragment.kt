/*
 * Shows a four-step guide to adding a sticker pack, with the key phrase of each step's caption
 * drawn in red. onCreateView builds a ViewPagerImageBinding from the inflated layout and fails
 * with the name of the first missing view. onViewCreated fills a banner slot and then, keyed on
 * AdConfig.rewardedFrequency, either a second banner or a native ad; it also attaches the image
 * adapter and dot indicator and gives the cross image a ClickRouter. A nested PageChangeListener
 * calls back into the fragment's buildHighlightedText to set each caption. onResume pops this
 * screen off the navigation back stack once the howToShown preference reads "true".
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager
import androidx.viewbinding.ViewBindings
import app.databinding.ViewPagerImageBinding
import app.home.ClickRouter
import app.home.HowToUsePagerAdapter
import androidx.navigation.fragment.NavHostFragment

class HowTousetwoFragment : Fragment() {

    private var binding: ViewPagerImageBinding? = null
    /**
     * A fragment field that survives view recreation, which is why onViewCreated clears it before
     * adding the four drawables.
     */
    private val slideDrawables = ArrayList<Int>()

    /**
     * Colors only the first occurrence of highlight in fullText red. highlight must occur in
     * fullText: otherwise indexOf gives -1 and setSpan throws IndexOutOfBoundsException. For
     * example, in step one's caption "Select your pack" starts at index 35, so the span covers 35
     * up to 51. SPAN_EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge uncolored.
     */
    fun buildHighlightedText(fullText: String, highlight: String): SpannableString {
        val spannable = SpannableString(fullText)
        val startIndex = fullText.indexOf(highlight)
        val endIndex = startIndex + highlight.length
        spannable.setSpan(
            ForegroundColorSpan(Color.RED),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * Forwards the pack's fields positionally to the details screen launcher, turning
     * sticker_list_size, likes, watched and downloads into strings with toString(). Any reordering
     * must match the launcher's parameter order.
     */
    fun openPackDetails(stickerPack: Pack) {
        ServerStickerPackDetailsActivity.Launcher.launch(
            requireContext(),
            stickerPack.publisher_website_zip,
            stickerPack.tag_name,
            stickerPack.pack_identifier,
            stickerPack.publisher_name,
            stickerPack.animated_sticker_pack,
            stickerPack.sticker_list_size.toString(),
            stickerPack.description,
            stickerPack.likes.toString(),
            stickerPack.watched.toString(),
            stickerPack.downloads.toString(),
            stickerPack.pack_status,
            "",
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.howtousetwo, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.TabDots
        // Each step sets missingId before its lookup, so a null result exits with the failing id
        // for the throw below. action_cl, btnskip, the shimmer views and the loading texts are
        // required even though none of them is kept.
        run lookup@{
            val dotsIndicator = ViewBindings.findChildViewById<DotsIndicator>(root, R.id.TabDots) ?: return@lookup
            missingId = R.id.action_cl
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.action_cl) ?: return@lookup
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
            ViewBindings.findChildViewById<TextView>(root, R.id.btnskip) ?: return@lookup
            missingId = R.id.cross
            // The cross image is the one view in this screen that gets a click listener, set in
            // onViewCreated.
            val imageView = ViewBindings.findChildViewById<ImageView>(root, R.id.cross) ?: return@lookup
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
            missingId = R.id.tvonebigtext
            val titleView = ViewBindings.findChildViewById<TextView>(root, R.id.tvonebigtext) ?: return@lookup
            // Throws ClassCastException if the layout's root is not a ConstraintLayout, since the
            // binding takes that type.
            val rootLayout = root as ConstraintLayout
            binding = ViewPagerImageBinding(
                rootLayout,
                dotsIndicator,
                startContainer,
                endContainer,
                imageView,
                pager,
                midNativeAdContainer,
                bottomContainer,
                titleView
            )
            return rootLayout
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BannerAdManager.showAd(AdConfig.howToTwoBannerType, requireContext(), binding!!.startContainer, false)

        // Exactly one lower slot is used. A value of 2 hides the native container and puts a
        // banner in endContainer; any other value hides endContainer and is handed to
        // NativeAdManager as is.
        if (AdConfig.rewardedFrequency == 2) {
            binding!!.bottomContainer.visibility = View.GONE
            BannerAdManager.showAd(
                5,
                requireContext(),
                binding!!.endContainer,
                false
            )
        } else {
            binding!!.endContainer.visibility = View.GONE
            NativeAdManager.showNativeAd(
                AdConfig.rewardedFrequency,
                requireContext(),
                binding!!.bottomContainer,
                false
            )
        }

        with(binding!!) {
            // Without the clear, a view recreated from the back stack would append four more
            // entries, giving eight.
            slideDrawables.clear()
            slideDrawables.add(R.drawable.slideoneadd)
            slideDrawables.add(R.drawable.slidetwoadd)
            slideDrawables.add(R.drawable.slidethreeadd)
            slideDrawables.add(R.drawable.slidefouradd)

            val adapter = HowToUsePagerAdapter(slideDrawables, requireContext())
            pager.adapter = adapter
            dotsIndicator.attachTo(pager)
            // The fragment is passed so the listener can reach buildHighlightedText; the qualified
            // this is needed because inside with(binding!!) a bare this is the binding.
            pager.addOnPageChangeListener(PageChangeListener(binding!!, this@HowTousetwoFragment))
            // ClickRouter receives this fragment and the code 12.
            imageView.setOnClickListener(
                ClickRouter(
                    this@HowTousetwoFragment,
                    12
                )
            )
        }
    }

    private class PageChangeListener(
        private val binding: ViewPagerImageBinding,
        private val fragment: HowTousetwoFragment
    ) : ViewPager.OnPageChangeListener {

        /**
         * Empty; captions are set from onPageScrolled only.
         */
        override fun onPageSelected(position: Int) {
        }

        /**
         * The caption follows the leftmost visible page reported during scrolling. Each phrase
         * must appear verbatim in its caption, or buildHighlightedText throws. For example, in
         * step two "Add to Whatsapp" starts at index 10 and is colored up to index 25. Positions
         * beyond 3 leave the caption unchanged.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            when (position) {
                0 -> {
                    val fullText = "1. Scroll down the home screen and Select your pack."
                    val phrase = "Select your pack"
                   with(binding.titleView)
                   {
                       val buildHighlightedText = fragment.buildHighlightedText(fullText, phrase)
                       text = buildHighlightedText
                   }
                }
                1 -> {
                    val fullText = "2. Tap on Add to Whatsapp. This will add your pack to your whatsapp."
                    val phrase = "Add to Whatsapp"
                    with(binding.titleView)
                    {
                        val buildHighlightedText = fragment.buildHighlightedText(fullText, phrase)
                        text = buildHighlightedText
                    }
                }
                2 -> {
                    val fullText = "3. Open Whatsapp chat and go to the Sticker option"
                    val phrase = "Open Whatsapp"
                    with(binding.titleView)
                    {
                        val buildHighlightedText = fragment.buildHighlightedText(fullText, phrase)
                        text = buildHighlightedText
                    }
                }
                3 -> {
                    val fullText = "4. Send newly added stickers and enjoy your chats!"
                    val phrase = "Send newly added stickers"
                    with(binding.titleView)
                    {
                        val buildHighlightedText = fragment.buildHighlightedText(fullText, phrase)
                        text = buildHighlightedText
                    }
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }

    /**
     * Releasing the binding lets the old views be collected; onCreateView builds a new one when
     * the view returns.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * onResume also runs each time the user comes back to this screen, for example after a
     * launched activity finishes, so the check can close the guide at that point too.
     */
    override fun onResume() {
        super.onResume()

        try {
            val sharedPreferences = requireActivity()
                .getSharedPreferences("STICKERS_SPF", Context.MODE_PRIVATE)
            // A missing key defaults to "false", so only the exact string "true" pops. Exceptions,
            // including a ClassCastException from getString when the key holds a non-string value,
            // are caught and ignored, and the guide then stays on screen.
            if (sharedPreferences.getString("howToShown", "false") == "true") {
                // Removes this destination and returns to the previous one on the back stack.
                NavHostFragment.findNavController(this).popBackStack()
            }
        } catch (e: Exception) {
        }

    }


}
