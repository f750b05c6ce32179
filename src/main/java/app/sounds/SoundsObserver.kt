package app.sounds

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import com.fp.stickerbox.prank.soundsscreen.SoundsFragment
import com.fp.stickerbox.prank.utils.Extensions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Data observer for the fragment: updates the grid or shows the list again once loading ends. */
class SoundsObserver(private val flag: Int, private val fragment: SoundsFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Flag 0 receives the sounds list. Any other flag receives a Boolean loading state.
        when (flag) {
            0 -> {
                // New sounds arrived: refresh the adapter and show the native and banner ads.
                val items = value as List<SoundsResponseItem>
                // The fragment, MainActivity and the adapter all get the same list reference.
                fragment.sounds = items
                MainActivity.soundList = items
                fragment.soundsAdapter.sounds = items
                fragment.soundsAdapter.notifyDataSetChanged()
                // Ads are shown only when there is at least one sound.
                if (items.isNotEmpty()) {
                    NativeAdManager.showNativeAd(AdConfig.bannerAdCount, fragment.requireContext(), fragment.binding!!.nativeFrame, false)
                    BannerAdManager.showAd(AdConfig.nativeStyle, fragment.requireContext(), fragment.binding!!.bannerContainer, false)
                }
            }
            else -> {
                val loading = value as Boolean
                // A true loading value is ignored here.
                if (!loading) {
                    // After a brief pause, show the list again and stop the refresh spinner.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        // If the view is gone by the time the delay ends, the !! on binding throws
                        // and the exception is swallowed.
                        try {
                            delay(256L)
                            val binding = fragment.binding!!
                            Extensions.invisible(binding.shimmerRecyclerView)
                            Extensions.invisible(binding.noConnectionLayout)
                            Extensions.visible(binding.swipeRefreshLayout)
                            binding.swipeRefreshLayout.isRefreshing = false
                        } catch (e: Exception) {
                        }
                    }
                    return
                }
            }
        }
    }
}
