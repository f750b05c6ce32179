// Stand-in for the Google Mobile Ads SDK (play-services-ads, not usable here): called members only; rewarded and rewarded-interstitial ads fill and give their reward, banner, native, interstitial and app-open ads never fill (loads fail as on an offline device).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RewardedPlayback;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        final RewardedPlayback playback = new RewardedPlayback();
        AdLoadCallback.fill(callback, new RewardedAd() {
            @Override public FullScreenContentCallback getFullScreenContentCallback() { return playback.getCallback(); }
            @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { playback.setCallback(c); }
            @Override public void show(Activity activity, OnUserEarnedRewardListener listener) { playback.show(listener); }
        });
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
