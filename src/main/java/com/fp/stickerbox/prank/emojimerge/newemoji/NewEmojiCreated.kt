/*
 * Displays the merged emoji bitmap stored in Extensions.generatedEmoji and lets the user save it
 * to the gallery, share it, leave the activity or start another merge. onCreateView inflates the
 * data-binding layout. onViewCreated then fills four ad slots, obtains the DAO from the
 * application database, shows the bitmap and wires the buttons. Saving and sharing both read the
 * bitmap back from the ImageView rather than from Extensions, so they only work while it holds a
 * BitmapDrawable. binding is valid only between onCreateView and onDestroyView, and the handlers
 * rely on that.
 */
package com.fp.stickerbox.prank.emojimerge.newemoji

import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.db.dao.EmojiImageDao
import com.fp.stickerbox.prank.utils.Extensions
import app.databinding.FragmentNewEmojiCreatedBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewEmojiCreated : Fragment() {

    private var binding: FragmentNewEmojiCreatedBinding? = null
    var navController: NavController? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var emojiImageDao: EmojiImageDao

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Needs a live view; after onDestroyView the !! throws. Any drawable that is not a
         * BitmapDrawable is reported as not available, as the download handler does.
         */
        fun shareImage(fragment: NewEmojiCreated) {
            // The safe cast yields null for a null or non-bitmap drawable, and the elvis then
            // returns showToast's Unit as the function's result.
            val drawable =
                fragment.binding!!.emojiImage.drawable as? BitmapDrawable
                    ?: return showToast(fragment, fragment.getString(R.string.image_not_available))
            val bitmap = drawable.bitmap
            // The millisecond timestamp gives each share its own name, in the form
            // shared_image_<millis>.png.
            val fileName =
                "shared_image_" + System.currentTimeMillis() + ".png"
            // The bitmap is captured on the main thread, and only the write runs on IO.
            // lifecycleScope cancels the job once the fragment is destroyed.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                saveSharedImage(fragment.requireContext(), fileName, bitmap)
            }
        }

        /**
         * requireContext throws if the fragment is no longer attached.
         */
        fun showToast(fragment: NewEmojiCreated, message: String) {
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate<FragmentNewEmojiCreatedBinding>(inflater, R.layout.fragment_new_emoji_created, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BannerAdManager.showAd(
            AdConfig.appOpenCount,
            requireContext(),
            binding!!.bannerTopBinding.container,
            false
        )
        BannerAdManager.showAd(
            AdConfig.bannerCountShown,
            requireContext(),
            binding!!.bannerBottomBinding.container,
            false
        )

        // Each native slot gets its shimmer started before its ad is requested, using the same
        // AdConfig value for both calls.
        NativeAdManager.showShimmer(
            binding!!.nativeFrameLayoutTop.shimmerLayout,
            AdConfig.interstitialCountShown
        )

        NativeAdManager.showNativeAd(
            AdConfig.interstitialCountShown,
            requireContext(),
            binding!!.nativeFrameLayoutTop.container,
            false
        )
        NativeAdManager.showShimmer(
            binding!!.nativeFrameLayoutBottom.shimmerLayout,
            AdConfig.promoCount
        )
        NativeAdManager.showNativeAd(
            AdConfig.promoCount,
            requireContext(),
            binding!!.nativeFrameLayoutBottom.container,
            false
        )

        // The cast requires the app's Application class to be StickersApplication, and the !!
        // throws if the database was not created.
        val app = requireContext().applicationContext as StickersApplication
        val prankDatabase = app.prankDatabase!!
        emojiImageDao = prankDatabase.emojiImageDao()
        navController = findNavController()

        val emoji = Extensions.generatedEmoji
        // When no emoji was generated, the layout's own drawable stays, and save and share then
        // behave according to that drawable's type.
        if (emoji != null)
            binding!!.emojiImage.setImageBitmap(emoji)

        binding!!.backButton.setOnClickListener {
            // Ends the whole activity rather than popping this destination off the back stack.
            requireActivity().finish()
        }

        binding!!.createMoreButton.setOnClickListener {
            // The inclusive popUpTo removes the existing emojiMerge entry and everything above it,
            // this screen included. Repeated "create more" taps therefore leave only one merge
            // screen on the stack.
            val navBuilder = NavOptions.Builder()
                .setPopUpTo(R.id.emojiMerge, true)
                .build()
            navController?.navigate(R.id.emojiMerge, bundleOf(), navBuilder)
        }

        binding!!.downloadButtonLayout.setOnClickListener {
            // Re-reads the nullable property so a click arriving after onDestroyView does nothing.
            binding?.let { binding ->
                if (binding.emojiImage.drawable is BitmapDrawable) {
                    val drawable =
                        binding.emojiImage.drawable as BitmapDrawable
                    val bitmap = drawable.bitmap
                    // Only the success flag is used to choose between the two toasts; the second
                    // callback value is ignored.
                    saveBitmapToGallery(requireContext(), bitmap, "emoji_image_${System.currentTimeMillis()}.png") { success, _ ->
                        if (success) {
                            showToast(this@NewEmojiCreated, getString(R.string.image_saved))

                        } else {
                            showToast(this@NewEmojiCreated, getString(R.string.failed_image))
                        }
                    }
                } else {
                    showToast(this@NewEmojiCreated, getString(R.string.image_not_available))
                }
            }
        }

        binding!!.shareButtonLayout.setOnClickListener {
            shareImage(this)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }
}
