// Stand-in for the Google Mobile Ads SDK (play-services-ads, not usable here): called members only; no ad ever fills, loads fail as on an offline device.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}
    public void onAdFailedToLoad(LoadAdError adError) {}

    /** Starts a load for this callback; no ad fills, so it fails. */
    public static void load(final AdLoadCallback<?> callback) {
        LoadAdError.failLater(new LoadAdError.Failure() {
            @Override public void onAdFailedToLoad(LoadAdError error) { callback.onAdFailedToLoad(error); }
        });
    }
}
