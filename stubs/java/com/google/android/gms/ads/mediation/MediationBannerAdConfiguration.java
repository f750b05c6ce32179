// Stand-in for the Google Mobile Ads mediation API (play-services-ads, not served): called members only, for the mediation adapter copies.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public class MediationBannerAdConfiguration extends MediationAdConfiguration {
    public MediationBannerAdConfiguration(Context context) {
        super(context);
    }
}
