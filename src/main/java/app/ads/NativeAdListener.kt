/*
 * Receives native ad events for NativeAdManager and copies them into its shared nativeAd,
 * adLiveData and isLoading fields. On a failed load it falls back to a banner unless reloadOnFail
 * is set. After each impression it drops the ad and requests the next one.
 */
package app.ads

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener(
    private val type: Int, private val context: Context, private val container: FrameLayout?,        private val reloadOnFail:Boolean
) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {

        NativeAdManager.nativeAd = null
        NativeAdManager.adLiveData.postValue(false)
        NativeAdManager.isLoading = false
        if(!reloadOnFail) {
            // Fall back to the banner type mapped for this native ad type
            BannerAdManager.showAd(
                NativeAdManager.adLayoutMap[type]!!, context, container, true
            )
        }

    }

    override fun onAdLoaded() {
        Log.wtf("NATIVE AD SAR", "Native LOADED")

        NativeAdManager.adLiveData.postValue(true)
        NativeAdManager.isLoading = false
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AdConfig.recordAdClick(context)
    }

    override fun onAdImpression() {
        Log.wtf("NATIVE AD SAR", "Native Impression")
        NativeAdManager.adLiveData.postValue(false)
        NativeAdManager.isLoading = false
        NativeAdManager.nativeAd = null
        // The reload passes a null container, so if that reload fails, the banner fallback has no
        // container to use.
        NativeAdManager.loadNativeAd(type, context, null, reloadOnFail)
    }

}
