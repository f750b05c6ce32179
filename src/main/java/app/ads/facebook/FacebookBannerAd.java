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

import da.e_2;
import da.k_2;
import da.l_2;
import da.m_2;

/**
 * Adapts Facebook AdView listener events to the mediation banner contract.
 */
public final class FacebookBannerAd implements k_2, AdListener {
    public l_2 mediationCallback;
    public FrameLayout container;
    public AdView adView;
    public final e_2<k_2, l_2> loadCallback;

    /**
     * Only the load callback is kept; the configuration and the last argument are not stored.
     */
    public FacebookBannerAd(m_2 mediationBannerAdConfiguration, e_2<k_2, l_2> callback, androidx.databinding.a_2 ad) {
        this.loadCallback = callback;
    }

    @Override // da.k_2
    @NonNull
    public final View getView() { return container; }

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
            // A click reports three events in order: clicked, opened, then left application.
            mediationCallback.onAdOpened();
            mediationCallback.onAdLeftApplication();
        }
    }

    @Override // com.facebook.ads.AdListener
    public final void onError(Ad ad, AdError adError) {
        o9.b_2 loadAdError = FacebookMediationAdapter.getAdError(adError);
        Log.w(FacebookMediationAdapter.TAG, loadAdError.b);
        // On failure mediationCallback is never set, so later events are ignored.
        loadCallback.onFailure(loadAdError);
    }
}
