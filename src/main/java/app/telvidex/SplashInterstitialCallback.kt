/*
 * Full-screen callback for the splash interstitial that updates InterstitialAdManager's shared
 * state and moves the splash screen on. Dismissal records the ad time, clears the ad, starts the
 * next load and clears isShowing. A failed show clears only the ad and the loading flag. In both
 * cases navigateNext runs after 256 ms.
 */
package app.telvidex

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ads.AdConfig
import app.ads.InterstitialAdManager
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashInterstitialCallback(
    private val activity: FragmentActivity,
    private val fragment: SplashFragment
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        InterstitialAdManager.lastAdTime = System.currentTimeMillis()
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.isLoading = false
        InterstitialAdManager.loadInterstitial(activity)
        InterstitialAdManager.isShowing = false
        CoroutineScope(Dispatchers.Main).launch {
            delay(256)
            fragment.navigateNext()
        }
    }

    /**
     * Unlike dismissal, this leaves lastAdTime and isShowing unchanged and requests no new load.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.isLoading = false
        CoroutineScope(Dispatchers.Main).launch {
            delay(256)
            fragment.navigateNext()
        }
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("InterstitialAds_", "onAdShowedFullScreenContent: ")
        InterstitialAdManager.isShowing = true
    }

    override fun onAdClicked() {
        AdConfig.adMinIntervalA
        // requireContext throws if the fragment is detached when the click arrives.
        AdConfig.recordAdClick(fragment.requireContext())
    }
}
