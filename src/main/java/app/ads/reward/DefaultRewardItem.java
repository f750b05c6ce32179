/*
 * Supplies a fixed reward of amount 1 with an empty type string for rewarded ads.
 */
package app.ads.reward;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class DefaultRewardItem implements RewardItem {
    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    @NonNull
    public final String getType() {
        return "";
    }
}
