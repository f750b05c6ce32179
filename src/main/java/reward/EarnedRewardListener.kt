package reward

import com.fp.stickerbox.prank.MainActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Grants what a rewarded ad was watched for: for source "category", the prank category the user
 * picked (MainActivity.currentCategory) is unlocked. amount is the reward the caller asked for.
 */
class EarnedRewardListener(val source: String, val amount: Int) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        if (source == "category" && amount > 0) {
            MainActivity.currentCategory?.isUnlocked = true
        }
    }
}
