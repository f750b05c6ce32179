// Stand-in for the Google Mobile Ads SDK (play-services-ads, not usable here): called members only; rewarded and rewarded-interstitial ads fill and give their reward, banner, native, interstitial and app-open ads never fill (loads fail as on an offline device).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.rewarded.RewardItem;

/** One filled rewarded (or rewarded-interstitial) ad: its full-screen callback and its showing. */
public final class RewardedPlayback {
    private FullScreenContentCallback callback;

    public FullScreenContentCallback getCallback() { return callback; }
    public void setCallback(FullScreenContentCallback callback) { this.callback = callback; }

    /**
     * Shows the ad as the SDK does, after the caller returns and on the main thread: it is shown,
     * watched to the end (the reward is earned), then closed by the user. The callback is the one
     * set by then.
     */
    public void show(final OnUserEarnedRewardListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (callback != null) callback.onAdShowedFullScreenContent();
                if (callback != null) callback.onAdImpression();
                listener.onUserEarnedReward(new RewardItem() {
                    @Override public int getAmount() { return 1; }
                    @Override public String getType() { return "reward"; }
                });
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
