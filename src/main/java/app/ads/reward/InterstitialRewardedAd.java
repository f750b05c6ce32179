package app.ads.reward;

import androidx.annotation.NonNull;

import com.facebook.ads.AdExperienceType;

import da.e_2;
import da.x_2;
import da.y_2;
import da.z_2;

/**
 * Behaves like BaseRewardedAd except for the ad experience type. The constructor passes its
 * arguments through unchanged.
 */
public final class InterstitialRewardedAd extends BaseRewardedAd {

    public InterstitialRewardedAd(z_2 adPlacement, e_2<x_2, y_2> adRequestFactory, androidx.databinding.a_2 component) {
        super(adPlacement, adRequestFactory, component);
    }

    @Override
    @NonNull
    public final AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }
}
