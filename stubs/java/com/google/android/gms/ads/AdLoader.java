// Stand-in for the Google Mobile Ads SDK (play-services-ads, not usable here): called members only; rewarded and rewarded-interstitial ads fill and give their reward, banner, native, interstitial and app-open ads never fill (loads fail as on an offline device).
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener adListener;

    AdLoader(Builder builder) { adListener = builder.adListener; }

    public void loadAd(AdRequest request) {
        LoadAdError.failLater(new LoadAdError.Failure() {
            @Override public void onAdFailedToLoad(LoadAdError error) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static class Builder {
        AdListener adListener;

        public Builder(Context context, String adUnitId) {}
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { return this; }
        public Builder withAdListener(AdListener listener) { adListener = listener; return this; }
        public AdLoader build() { return new AdLoader(this); }
    }
}
