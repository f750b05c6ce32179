/*
 * Loads Google Mobile Ads banners for five ad-type numbers and places them into a caller's
 * FrameLayout. Types 1 and 2 share one AdView slot, and types 3, 4 and 5 each have their own slot,
 * loading flag and loaded LiveData. loadAd builds the view and its request, and that view's
 * AdListener keeps the flag and LiveData in step. showAd then takes one of three paths for the
 * type: it starts a load and observes it, observes a load already running, or moves an already
 * loaded view into the container. Both methods do nothing for type 0 or when
 * BillingManager.isConnected is true.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.billing.BillingManager
import com.fp.stickerbox.R
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * A process-wide singleton, so every screen sees the same slots, flags and LiveData.
 */
object BannerAdManager {
    /**
     * Types 1 and 2 both write this slot and share isBannerLoading, so only one of them can be
     * loading at a time.
     */
    var adView: AdView? = null
    var topCollapsibleAd: AdView? = null
    var bottomCollapsibleAd: AdView? = null
    var inlineAdaptiveAd: AdView? = null

    /**
     * Each flag is set when loadAd starts a load for its slot and is cleared in onAdLoaded,
     * onAdImpression or onAdFailedToLoad; a second load for that slot is refused while it is true.
     */
    var isBannerLoading = false
    var isTopLoading = false
    var isBottomLoading = false
    var isInlineLoading = false

    /**
     * These are true only between onAdLoaded and the next impression or failure. postValue applies
     * the change on the main thread later, so reading .value right after a callback can still
     * return the old value.
     */
    val bannerLoaded = MutableLiveData(false)
    val topLoaded = MutableLiveData(false)
    val bottomLoaded = MutableLiveData(false)
    val inlineLoaded = MutableLiveData(false)

    // Ad type to fall back to when a banner of the given type fails to load.
    val fallbackTypes = hashMapOf(
        1 to 5,
        2 to 3,
        3 to 5,
        4 to 5,
        5 to 1
    )

    // Anchored adaptive banner size for the full screen width in the current orientation.
    fun getAdSize(context: Context): AdSize {
        val displayMetrics = context.resources.displayMetrics
        // Converts the screen width from pixels to dp, e.g. 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * adNumber picks the slot, size and request extras. preload false means a failed load hands
     * bannerLayout to NativeAdManager with the type from fallbackTypes. Building the view and
     * starting the load happen in two separate when blocks.
     */
    fun loadAd(context: Context, bannerLayout: FrameLayout?, adId: String, adNumber: Int, preload: Boolean) {
        // Returns before any flag or slot is touched, so nothing is left marked as loading.
        if (adNumber == 0 || BillingManager.isConnected) return

        // Stays null for an adNumber outside 0 to 5; no branch below matches such a value either,
        // so nothing is loaded.
        var request: AdRequest? = null

        when (adNumber) {
            1, 2 -> {
                if (isBannerLoading) return
                isBannerLoading = true
                adView = AdView(context).apply {
                    // An empty adId falls back to the app's banner unit id resource.
                    adUnitId = adId.ifEmpty { context.getString(R.string.BannerID) }
                }

                // Type 1 gets the full-width anchored adaptive size, and type 2 gets the fixed
                // 320x50 BANNER size.
                if (adNumber == 1) {
                    adView?.setAdSize(getAdSize(context))
                } else {
                    adView?.setAdSize(AdSize.BANNER)
                }

                adView?.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        bannerLoaded.postValue(true)
                        isBannerLoading = false
                    }

                    // After the first impression the slot is cleared and loaded goes false, so the
                    // next showAd for this type starts a fresh load. The view already shown stays
                    // in its container; only this reference is dropped.
                    override fun onAdImpression() {
                        bannerLoaded.postValue(false)
                        isBannerLoading = false
                        adView = null
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        AdConfig.recordAdClick(context)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // The failed view is discarded and the flag is cleared, so a later call
                        // can retry.
                        adView = null
                        bannerLoaded.postValue(false)
                        isBannerLoading = false
                        if (!preload) {
                            // The !! holds because only 1 to 5 reach a listener and all five are
                            // keys; for example, type 2 falls back to 3, and type 1 falls back to
                            // 5.
                            val target = fallbackTypes[adNumber]!!
                            NativeAdManager.showNativeAd(target, context, bannerLayout, true)
                        }
                    }
                }
                request = AdRequest.Builder().build()
            }
            3 -> {
                if (isTopLoading) return
                isTopLoading = true
                topCollapsibleAd = AdView(context).apply {
                    // Type 3 takes its unit id from AdConfig.bannerAdIdSecondary and does not use
                    // the adId argument.
                    adUnitId = AdConfig.bannerAdIdSecondary.ifEmpty { context.getString(R.string.BannerID) }
                }
                topCollapsibleAd?.setAdSize(getAdSize(context))

                topCollapsibleAd?.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        topLoaded.postValue(true)
                        isTopLoading = false
                    }

                    override fun onAdImpression() {
                        topLoaded.postValue(false)
                        isTopLoading = false
                        topCollapsibleAd = null
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        AdConfig.recordAdClick(context)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        topCollapsibleAd = null
                        topLoaded.postValue(false)
                        isTopLoading = false
                        if (!preload) {
                            val target = fallbackTypes[adNumber]!!
                            NativeAdManager.showNativeAd(target, context, bannerLayout, true)
                        }
                    }
                }
                // The AdMob "collapsible" network extra with "top" asks for a collapsible banner
                // anchored at the top edge.
                request = AdRequest.Builder()
                    .addNetworkExtrasBundle(
                        AdMobAdapter::class.java,
                        Bundle().apply {
                            putString("collapsible", "top")
                        }
                    )
                    .build()
            }
            4 -> {
                if (isBottomLoading) return
                isBottomLoading = true
                bottomCollapsibleAd = AdView(context).apply {
                    // Type 4 reads its id from AdConfig.bannerAdIdTertiary and likewise does not
                    // use adId.
                    adUnitId = AdConfig.bannerAdIdTertiary.ifEmpty { context.getString(R.string.BannerID) }
                }
                bottomCollapsibleAd?.setAdSize(getAdSize(context))

                bottomCollapsibleAd?.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        bottomLoaded.postValue(true)
                        isBottomLoading = false
                    }

                    override fun onAdImpression() {
                        bottomLoaded.postValue(false)
                        isBottomLoading = false
                        bottomCollapsibleAd = null
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        AdConfig.recordAdClick(context)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        bottomCollapsibleAd = null
                        bottomLoaded.postValue(false)
                        isBottomLoading = false
                        if (!preload) {
                            val target = fallbackTypes[adNumber]!!
                            NativeAdManager.showNativeAd(target, context, bannerLayout, true)
                        }
                    }
                }
                request = AdRequest.Builder()
                    .addNetworkExtrasBundle(
                        AdMobAdapter::class.java,
                        Bundle().apply {
                            // Same extra as type 3, but anchored at the bottom.
                            putString("collapsible", "bottom")
                        }
                    )
                    .build()
            }
            5 -> {
                if (isInlineLoading) return
                isInlineLoading = true
                // Like types 1 and 2, the inline slot uses adId with the resource fallback.
                inlineAdaptiveAd = AdView(context).apply {
                    adUnitId = adId.ifEmpty { context.getString(R.string.BannerID) }
                }

                val displayMetrics = context.resources.displayMetrics
                val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
                Log.wtf("AON!@#\$", "width: $adWidth")
                // The maximum height is the full screen height in dp, e.g. 2400 px at density 2.75
                // gives 872.
                val maxHeight = (displayMetrics.heightPixels / displayMetrics.density).toInt()

                // The inline adaptive size keeps the given width and lets the SDK choose a height
                // no greater than maxHeight.
                val size = AdSize.getInlineAdaptiveBannerAdSize(adWidth, maxHeight)

                inlineAdaptiveAd?.setAdSize(size)

                inlineAdaptiveAd?.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        inlineLoaded.postValue(true)
                        isInlineLoading = false
                    }

                    override fun onAdImpression() {
                        inlineLoaded.postValue(false)
                        isInlineLoading = false
                        inlineAdaptiveAd = null
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        AdConfig.recordAdClick(context)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        inlineAdaptiveAd = null
                        Log.wtf(
                            "AON!@#\$",
                            "$adError, ${adError.message}"
                        )
                        inlineLoaded.postValue(false)
                        isInlineLoading = false
                        if (!preload) {
                            val target = fallbackTypes[adNumber]!!
                            NativeAdManager.showNativeAd(target, context, bannerLayout, true)
                        }
                    }
                }
                request = AdRequest.Builder().build()
            }
        }

        // Dispatches on the same adNumber as the first when block, so request!! is always the
        // request built in the matching branch. Any exception from loadAd is caught and ignored.
        try {
            when (adNumber) {
                1, 2 -> adView?.loadAd(request!!)
                3 -> topCollapsibleAd?.loadAd(request!!)
                4 -> bottomCollapsibleAd?.loadAd(request!!)
                5 -> inlineAdaptiveAd?.loadAd(request!!)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A null container makes this return at once with nothing changed. loadAdIfNotAvailable is
     * passed as loadAd's preload argument, so true suppresses the native fallback when a load
     * fails.
     */
    fun showAd(adType: Int, context: Context, adContainer: FrameLayout?, loadAdIfNotAvailable: Boolean) {
        if (adContainer == null) return
        // Hides the container so no empty space is left for a type that shows no ad.
        if (adType == 0 || BillingManager.isConnected) {
            adContainer.visibility = View.GONE
            return
        }

        // The container is made visible before any ad view is in it. It stays empty until a loaded
        // view is added here or by an observer.
        adContainer.visibility = View.VISIBLE

        try {
            when (adType) {
                // Every adType other than 0, 3, 4 and 5 uses the shared adView slot. For a value
                // outside 1 to 5, loadAd starts nothing. A failed load falls back in loadAd's
                // listener; the observers here only show a loaded banner.
                !in 3..5 -> {
                    // Checking == false does not match a null value; each LiveData starts at
                    // false, and only false or true is ever posted to it.
                    if (!isBannerLoading && bannerLoaded.value == false) {
                        loadAd(context, adContainer, AdConfig.bannerAdId, adType, loadAdIfNotAvailable)
                        // The cast needs a context that is a LifecycleOwner, such as an
                        // AppCompatActivity. Any other context throws ClassCastException, which
                        // the outer catch swallows after the load has started. Each call adds
                        // another observer, and each one is tied to that owner's lifecycle.
                        bannerLoaded.observe(context as LifecycleOwner, ShowOnBannerOrNativeLoadObserver(context, adContainer, adType, loadAdIfNotAvailable, 1))
                    } else if (bannerLoaded.value == false) {
                        // A load is already running, so this only waits for it to report true.
                        bannerLoaded.observe(context as LifecycleOwner, ShowNativeObserver(context, adContainer, adType, loadAdIfNotAvailable, 1))
                    } else {
                        (adView?.parent as? ViewGroup)?.run { removeView(adView) }
                        // The view was first detached from any previous parent, because a View can
                        // have only one parent and addView would throw otherwise.
                        adContainer.removeAllViews()
                        adContainer.addView(adView)
                    }
                }
                3 -> {
                    if (!isTopLoading && topLoaded.value == false) {
                        // AdConfig.bannerAdId is passed here, but loadAd's type 3 branch uses
                        // bannerAdIdSecondary instead.
                        loadAd(context, adContainer, AdConfig.bannerAdId, adType, loadAdIfNotAvailable)
                        topLoaded.observe(context as LifecycleOwner, ShowOnBannerOrInterstitialLoadObserver(context, adContainer, adType, loadAdIfNotAvailable, 0))
                    } else if (topLoaded.value == false) {
                        topLoaded.observe(context as LifecycleOwner, ShowBannerObserver(context, adContainer, adType, loadAdIfNotAvailable, 0))
                    } else {
                        (topCollapsibleAd?.parent as? ViewGroup)?.run { removeView(topCollapsibleAd) }
                        adContainer.removeAllViews()
                        adContainer.addView(topCollapsibleAd)
                    }
                }
                4 -> {
                    if (!isBottomLoading && bottomLoaded.value == false) {
                        // Type 4 likewise ignores the AdConfig.bannerAdId passed here and loads
                        // with bannerAdIdTertiary.
                        loadAd(context, adContainer, AdConfig.bannerAdId, adType, loadAdIfNotAvailable)
                        bottomLoaded.observe(context as LifecycleOwner, ShowOnBannerOrNativeLoadObserver(context, adContainer, adType, loadAdIfNotAvailable, 0))
                    } else if (bottomLoaded.value == false) {
                        bottomLoaded.observe(context as LifecycleOwner, ShowNativeObserver(context, adContainer, adType, loadAdIfNotAvailable, 0))
                    } else {
                        (bottomCollapsibleAd?.parent as? ViewGroup)?.run { removeView(bottomCollapsibleAd) }
                        adContainer.removeAllViews()
                        // The bottom collapsible view replaces whatever the container held before.
                        adContainer.addView(bottomCollapsibleAd)
                    }
                }
                5 -> {
                    if (!isInlineLoading && inlineLoaded.value == false) {
                        // For type 5, AdConfig.bannerAdId is the adId that loadAd actually uses,
                        // falling back to the resource when it is empty.
                        loadAd(context, adContainer, AdConfig.bannerAdId, adType, loadAdIfNotAvailable)
                        inlineLoaded.observe(context as LifecycleOwner, ShowOnBannerOrInterstitialLoadObserver(context, adContainer, adType, loadAdIfNotAvailable, 1))
                    } else if (inlineLoaded.value == false) {
                        inlineLoaded.observe(context as LifecycleOwner, ShowBannerObserver(context, adContainer, adType, loadAdIfNotAvailable, 1))
                    } else {
                        (inlineAdaptiveAd?.parent as? ViewGroup)?.run { removeView(inlineAdaptiveAd) }
                        adContainer.removeAllViews()
                        // The shown inline view is dropped from its slot after its first
                        // impression, so the next call for type 5 loads a new one.
                        adContainer.addView(inlineAdaptiveAd)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
