// Stand-in for the Google Mobile Ads SDK (play-services-ads, not usable here): called members only; rewarded and rewarded-interstitial ads fill and give their reward, banner, native, interstitial and app-open ads never fill (loads fail as on an offline device).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}
    public void onAdFailedToLoad(LoadAdError adError) {}

    /** Starts a load for this callback that fills: the ad is delivered on the main thread. */
    public static <AdT> void fill(final AdLoadCallback<AdT> callback, final AdT ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { callback.onAdLoaded(ad); }
        });
    }

    /** Starts a load for this callback; no ad fills, so it fails. */
    public static void load(final AdLoadCallback<?> callback) {
        LoadAdError.failLater(new LoadAdError.Failure() {
            @Override public void onAdFailedToLoad(LoadAdError error) { callback.onAdFailedToLoad(error); }
        });
    }
}
