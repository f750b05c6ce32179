// Stand-in for the Google Mobile Ads SDK (play-services-ads, not usable here): called members only; no ad ever fills, loads fail as on an offline device.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
