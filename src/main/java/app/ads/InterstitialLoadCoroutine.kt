package app.ads

import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment

// Tells the splash screen that the interstitial ad has loaded.
suspend fun InterstitialLoadCoroutine() {
    // The caller must be a coroutine, because emit suspends.
    SplashFragment.premiumState.emit(true)
}
