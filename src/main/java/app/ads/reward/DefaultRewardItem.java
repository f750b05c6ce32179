package app.ads.reward;

import androidx.annotation.NonNull;

import ka.b_2;

public final class DefaultRewardItem implements b_2 {
    @Override
    public final int getAmount() {
        // Every reward reports an amount of 1 and the same empty type, whatever granted it.
        return 1;
    }

    @Override
    @NonNull
    public final String getType() {
        return "";
    }
}
