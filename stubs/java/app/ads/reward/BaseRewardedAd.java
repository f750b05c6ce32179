// Stand-in for the rewarded ad of the AdMob mediation adapter for Facebook Audience Network (not
// served): called members only; Audience Network has no ad here, so loading fails.
package app.ads.reward;

import androidx.annotation.NonNull;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public class BaseRewardedAd {
    protected final MediationRewardedAdConfiguration adConfiguration;
    protected final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback;

    public BaseRewardedAd(MediationRewardedAdConfiguration adConfiguration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback,
            androidx.databinding.a_2 adFactory) {
        this.adConfiguration = adConfiguration;
        this.loadCallback = loadCallback;
    }

    @NonNull
    public AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED;
    }

    /** Requests an ad: there is no Audience Network here, so the load fails with no fill. */
    public void render() {
        loadCallback.onFailure(new AdError(1001, "No fill", "com.facebook.ads"));
    }
}
