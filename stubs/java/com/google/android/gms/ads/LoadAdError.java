// Stand-in for the Google Mobile Ads SDK (play-services-ads, not usable here): called members only; rewarded and rewarded-interstitial ads fill and give their reward, banner, native, interstitial and app-open ads never fill (loads fail as on an offline device).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public ResponseInfo getResponseInfo() { return null; }

    /** The answer of an offline device to every load: a network error, delivered on the main thread. */
    static void failLater(final Failure failure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                failure.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error.", "com.google.android.gms.ads"));
            }
        });
    }

    interface Failure { void onAdFailedToLoad(LoadAdError error); }
}
