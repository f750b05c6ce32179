/*
 * When the splash ad step reports completion, this either moves the splash fragment onward or
 * tries an interstitial ad, based on the application-wide adShown flag.
 */
package app.telvidex

import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashAdCallback(private val fragment: SplashFragment) : StickersApplication.OnShowAdCompleteListener {
    override fun onShowAdComplete() {
        if (StickersApplication.adShown) {
            CoroutineScope(Dispatchers.Main).launch {
                // The 256 ms pause runs in a new main-thread scope that is not tied to the
                // fragment's lifecycle.
                delay(256)
                fragment.navigateNext()
            }
        } else {
            // If no ad has been shown yet, an interstitial is tried against the host activity
            // instead of navigating.
            fragment.showInterstitialAd(fragment.requireActivity())
        }
    }
}
