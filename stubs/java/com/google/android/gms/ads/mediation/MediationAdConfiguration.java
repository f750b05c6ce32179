// Stand-in for the Google Mobile Ads mediation API (play-services-ads, not served): called members only, for the mediation adapter copies.
package com.google.android.gms.ads.mediation;

import android.content.Context;

/** What the publisher configured for one mediated ad request. */
public class MediationAdConfiguration {
    private final Context context;

    public MediationAdConfiguration(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
