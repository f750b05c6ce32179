/*
 * Adapts an Audience Network banner to the Google Mobile Ads mediation banner interface. The class
 * serves as the SDK's AdListener and forwards each banner event to the mediation side. A
 * successful load hands this object to the load callback and keeps the event callback it returns.
 * Later impression and click reports go through that callback. SDK errors are converted and
 * reported as a load failure. Events that arrive before a load succeeds are dropped, because the
 * event callback is still null then.
 */
package app.ads.facebook;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class FacebookBannerAd implements MediationBannerAd, AdListener {
    /**
     * Null until onAdLoaded runs, then holds the value returned by the load callback's onSuccess.
     */
    public MediationBannerAdCallback mediationCallback;
    public FrameLayout container;
    public AdView adView;
    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback;

    public FacebookBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback, androidx.databinding.a_2 ad) {
        this.loadCallback = callback;
    }

    @Override // da.k_2
    @NonNull
    public final View getView() { return container; }

    /**
     * Completes the load by handing this object to the mediation layer; from here on, impressions
     * and clicks can be reported.
     */
    @Override // com.facebook.ads.AdListener
    public final void onAdLoaded(Ad ad) { mediationCallback = this.loadCallback.onSuccess(this); }

    @Override // com.facebook.ads.AdListener
    public final void onLoggingImpression(Ad ad) {
        if (this.mediationCallback != null) {
            mediationCallback.reportAdImpression();
        }
    }

    @Override // com.facebook.ads.AdListener
    public final void onAdClicked(Ad ad) {
        if (this.mediationCallback != null) {
            mediationCallback.reportAdClicked();
            // A click is reported as three events in order: the click itself, an ad open, and
            // leaving the application.
            mediationCallback.onAdOpened();
            mediationCallback.onAdLeftApplication();
        }
    }

    @Override // com.facebook.ads.AdListener
    public final void onError(Ad ad, AdError adError) {
        // The SDK error is converted to the mediation error type once, and the same object is used
        // for both the log message and the failure report.
        com.google.android.gms.ads.AdError loadAdError = FacebookMediationAdapter.getAdError(adError);
        Log.w(FacebookMediationAdapter.TAG, loadAdError.getMessage());
        loadCallback.onFailure(loadAdError);
    }
}
