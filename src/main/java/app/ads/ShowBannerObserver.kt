/*
 * One-shot LiveData observer that shows a banner into the given layout the first time a
 * BannerAdManager load flag turns true. Mode 0 watches topLoaded and any other mode watches
 * inlineLoaded.
 */
package app.ads

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class ShowBannerObserver(
    private val context: Context,
    private val bannerLayout: FrameLayout,
    private val adType: Int,
    private val showOnLoad: Boolean,
    private val mode: Int,
) : Observer<Boolean> {
    /**
     * A false value does nothing. The context must be a LifecycleOwner or the cast throws, and
     * removeObservers drops every observer that owner holds on that flag, not only this one.
     */
    override fun onChanged(isLoaded: Boolean) {
        if (mode == 0) {
            if (isLoaded) {
                BannerAdManager.showAd(adType, context, bannerLayout, showOnLoad)
                BannerAdManager.topLoaded.removeObservers(context as LifecycleOwner)
            }
        } else {
            if (isLoaded) {
                BannerAdManager.showAd(adType, context, bannerLayout, showOnLoad)
                BannerAdManager.inlineLoaded.removeObservers(context as LifecycleOwner)
            }
        }
    }
}
