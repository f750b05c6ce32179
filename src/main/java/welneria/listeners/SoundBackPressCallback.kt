/*
 * Handles back presses on the sound screen by first giving the interstitial manager a chance to
 * show an ad, then popping the fragment off the navigation stack.
 */
package welneria.listeners

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.ads.InterstitialAdManager
import com.fp.stickerbox.prank.welneria.WelneRiaFragment

/**
 * Passing true enables the callback from the start, so it intercepts back presses as soon as it is
 * registered.
 */
class SoundBackPressCallback(private val fragment: WelneRiaFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        InterstitialAdManager.maybeShowInterstitial(fragment.requireActivity(), null)
        fragment.findNavController().navigateUp()
    }
}
