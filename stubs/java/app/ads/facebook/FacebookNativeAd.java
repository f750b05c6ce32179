// Stand-in for the native ad of the AdMob mediation adapter for Facebook Audience Network (not
// served): called members only.
package app.ads.facebook;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class FacebookNativeAd {
    /** Set once the native ad has loaded; null before. */
    public MediationNativeAdCallback nativeAdCallback;
}
