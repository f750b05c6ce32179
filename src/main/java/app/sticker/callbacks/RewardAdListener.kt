package app.sticker.callbacks

import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity

class RewardAdListener(
    private val activity: ServerStickerPackDetailsActivity
) : RewardedInterstitialAdLoadCallback() {
    /**
     * Closes the timer dialog and clears rewardedInterstitialAd so the next tap can start a new load.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d(activity.rewardedAdTag, adError.toString())
        activity.dialog?.dismiss()
        Toast.makeText(activity, "Reward not available. Try again later.",Toast.LENGTH_SHORT).show()
        activity.rewardedInterstitialAd = null
    }

    override fun onAdLoaded(rewardedAd: RewardedInterstitialAd) {
        Log.d(activity.rewardedAdTag, "Ad was loaded.")
        // Stored before show, so a further tap finds it set and starts no new load.
        activity.rewardedInterstitialAd = rewardedAd
        rewardedAd.setFullScreenContentCallback(AdCallback(activity))
        // The reward unlocks the pack: AdCallback adds it once the ad is dismissed
        activity.rewardedInterstitialAd?.show(activity) { activity.isWatchVideoMode = false }
    }
}
