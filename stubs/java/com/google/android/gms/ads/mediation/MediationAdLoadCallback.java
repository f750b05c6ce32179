// Stand-in for the Google Mobile Ads mediation API (play-services-ads, not served): called members only, for the mediation adapter copies.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Told whether an adapter's ad loaded; on success it hands back the callback for the ad's events. */
public interface MediationAdLoadCallback<AdT, CallbackT> {
    CallbackT onSuccess(AdT ad);

    void onFailure(AdError adError);
}
