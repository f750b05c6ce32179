/*
 * One-shot LiveData observer with three modes: 0 shows a banner on bottomLoaded, 1 shows a banner
 * on bannerLoaded, and any other value shows a native ad from NativeAdManager.adLiveData. A
 * nullable layout is passed straight to the show call.
 */
package app.ads

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class ShowOnBannerOrNativeLoadObserver(
    private val context: Context,
    private val bannerLayout: FrameLayout?,
    private val adType: Int,
    private val showOnLoad: Boolean,
    private val mode: Int,
) : Observer<Boolean> {
    /**
     * False values are ignored. After a show, every observer the context owns on that flag is
     * removed, and a context that is not a LifecycleOwner makes the cast throw.
     */
    override fun onChanged(isLoaded: Boolean) {
        if (mode == 0) {
            if (isLoaded) {
                BannerAdManager.showAd(adType, context, bannerLayout, showOnLoad)
                BannerAdManager.bottomLoaded.removeObservers(context as LifecycleOwner)
            }
        } else if (mode == 1) {
            if (isLoaded) {
                BannerAdManager.showAd(adType, context, bannerLayout, showOnLoad)
                BannerAdManager.bannerLoaded.removeObservers(context as LifecycleOwner)
            }
        } else {
            if (isLoaded) {
                NativeAdManager.showNativeAd(adType, context, bannerLayout, showOnLoad)
                NativeAdManager.adLiveData.removeObservers(context as LifecycleOwner)
            }
        }
    }
}
