package app.ads

import android.app.Dialog
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * The rewarded ad of the watch-to-unlock flow: the loaded ad (null until RewardedAdListener gets
 * one) and the timer dialog shown while it loads.
 */
object RewardedAdManager {
    var rewardedAd: RewardedAd? = null
    var timerDialog: Dialog? = null
}
