package app.ads

import com.fp.stickerbox.StickersApplication
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Clears the shown rewarded ad so the next watch loads a new one, closes the timer dialog, and
 * keeps the foreground ad off while the rewarded ad is on screen.
 */
class RewardedFullScreenCallback : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        StickersApplication.skipNextForegroundAd = true
        RewardedAdManager.timerDialog?.dismiss()
    }

    override fun onAdDismissedFullScreenContent() {
        RewardedAdManager.rewardedAd = null
        StickersApplication.skipNextForegroundAd = false
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        RewardedAdManager.rewardedAd = null
        RewardedAdManager.timerDialog?.dismiss()
    }
}
