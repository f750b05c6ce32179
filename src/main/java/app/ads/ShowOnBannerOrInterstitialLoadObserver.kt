/*
 * One-shot LiveData observer with three modes: 0 shows a banner when topLoaded turns true, 1 shows
 * a banner on inlineLoaded, and any other value shows a native ad when NativeAdManager.adLiveData
 * turns true. The layout may be null and is passed through unchanged.
 */
package app.ads

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class ShowOnBannerOrInterstitialLoadObserver(
    private val context: Context,
    private val bannerLayout: FrameLayout?,
    private val adType: Int,
    private val showOnLoad: Boolean,
    private val mode: Int,
) : Observer<Boolean> {
    /**
     * Only true values act. Each branch removes all of the context's observers on the flag it
     * served, so the context must be a LifecycleOwner.
     */
    override fun onChanged(isLoaded: Boolean) {
        if (mode == 0) {
            if (isLoaded) {
                BannerAdManager.showAd(adType, context, bannerLayout, showOnLoad)
                BannerAdManager.topLoaded.removeObservers(context as LifecycleOwner)
            }
        } else if (mode == 1) {
            if (isLoaded) {
                BannerAdManager.showAd(adType, context, bannerLayout, showOnLoad)
                BannerAdManager.inlineLoaded.removeObservers(context as LifecycleOwner)
            }
        } else {
            if (isLoaded) {
                NativeAdManager.showNativeAd(adType, context, bannerLayout, showOnLoad)
                NativeAdManager.adLiveData.removeObservers(context as LifecycleOwner)
            }
        }
    }
}
