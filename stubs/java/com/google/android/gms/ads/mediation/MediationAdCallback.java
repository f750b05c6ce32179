// Stand-in for the Google Mobile Ads mediation API (play-services-ads, not served): called members only, for the mediation adapter copies.
package com.google.android.gms.ads.mediation;

/** Events of a shown mediated ad. */
public interface MediationAdCallback {
    void reportAdImpression();

    void reportAdClicked();
}
