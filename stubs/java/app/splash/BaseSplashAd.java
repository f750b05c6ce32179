// Stand-in for the app-open (splash) ad base of the AdMob mediation adapter for Mintegral (not
// served): called members only; Mintegral has no ad here, so ad stays null.
package app.splash;

import android.app.Activity;
import android.content.Context;

import app.mbridge.MbProvider;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

public abstract class BaseSplashAd implements MediationAppOpenAd {
    protected final MediationAppOpenAdConfiguration adConfiguration;
    protected final MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> loadCallback;
    /** The loaded ad; null until one loads. */
    protected MbProvider ad;
    /** The activity the ad shows over; taken from the configuration's context when it is one. */
    protected Activity activity;

    public BaseSplashAd(MediationAppOpenAdConfiguration adConfiguration,
            MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> loadCallback) {
        this.adConfiguration = adConfiguration;
        this.loadCallback = loadCallback;
        Context context = adConfiguration == null ? null : adConfiguration.getContext();
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    public abstract void showSplash(Context context);

    @Override
    public void showAd(Context context) {
        showSplash(context);
    }
}
