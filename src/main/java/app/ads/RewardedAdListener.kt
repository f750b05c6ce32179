/*
 * Handles the result of a rewarded ad load and shows the ad as soon as it arrives, unless an
 * interstitial is on screen. On success it stores the ad in RewardedAdManager, shows it with an
 * EarnedRewardListener and attaches RewardedFullScreenCallback. In every other case it only
 * dismisses RewardedAdManager's timer dialog and swallows any error from doing so.
 */
package app.ads

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import reward.EarnedRewardListener

class RewardedAdListener(private val activity: FragmentActivity) : RewardedAdLoadCallback() {

    /**
     * Passed to EarnedRewardListener together with 1 each time an ad is shown.
     */
    private val source = "category"

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("rewardedTAG", "Error Here ${adError.message} ${adError.code} ${adError.responseInfo} : $adError")
        RewardedAdManager.rewardedAd = null
        try {
            RewardedAdManager.timerDialog?.dismiss()
        } catch (_: Exception) {
        }
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        Log.d("rewardedTAG", "Rewarded Ad  loaded")
        RewardedAdManager.rewardedAd = rewardedAd
        if (RewardedAdManager.rewardedAd != null && !InterstitialAdManager.isShowing) {
            RewardedAdManager.rewardedAd?.show(
                activity, EarnedRewardListener(source, 1)
            )
            RewardedAdManager.rewardedAd?.setFullScreenContentCallback(RewardedFullScreenCallback())
        } else {
            try {
                RewardedAdManager.timerDialog?.dismiss()
            } catch (_: Exception) {
            }
        }
    }
}
