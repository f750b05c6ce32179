/*
 * One-shot LiveData observer that calls BannerAdManager.showAd once a load flag reports true. Mode
 * 0 watches bottomLoaded and any other mode watches bannerLoaded.
 */
package app.ads

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class ShowNativeObserver(
    private val context: Context,
    private val bannerLayout: FrameLayout,
    private val adType: Int,
    private val showOnLoad: Boolean,
    private val mode: Int,
) : Observer<Boolean> {
    /**
     * Ignores false. After showing, it removes all observers the context owns on that flag, so the
     * context must be a LifecycleOwner or the cast throws.
     */
    override fun onChanged(isLoaded: Boolean) {
        if (mode == 0) {
            if (isLoaded) {
                BannerAdManager.showAd(adType, context, bannerLayout, showOnLoad)
                BannerAdManager.bottomLoaded.removeObservers(context as LifecycleOwner)
            }
        } else {
            if (isLoaded) {
                BannerAdManager.showAd(adType, context, bannerLayout, showOnLoad)
                BannerAdManager.bannerLoaded.removeObservers(context as LifecycleOwner)
            }
        }
    }
}
