/*
 * Rewarded ad variant that passes its configuration, load callback and extra component straight to
 * BaseRewardedAd and only adds its own experience type.
 */
package app.ads.reward;

import androidx.annotation.NonNull;

import com.facebook.ads.AdExperienceType;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public final class InterstitialRewardedAd extends BaseRewardedAd {

    public InterstitialRewardedAd(MediationRewardedAdConfiguration adPlacement, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> adRequestFactory, androidx.databinding.a_2 component) {
        super(adPlacement, adRequestFactory, component);
    }

    @Override
    @NonNull
    public final AdExperienceType getAdExperienceType() {
        // This is a constant, so every instance reports the rewarded interstitial experience type
        // whatever its configuration.
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }
}
