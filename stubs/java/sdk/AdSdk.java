// Stand-in for the unknown third-party ad SDK "sdk.AdSdk" (not served): start() accepts the configuration and shows no ads.
package sdk;

import android.content.Context;

public final class AdSdk {
    private AdSdk() {}

    public static void start(Context context, AdSdkConfig.Builder builder) {
        if (builder.getApiKey() == null || builder.getApiKey().isEmpty()) {
            throw new IllegalStateException("API key cannot be null or empty.");
        }
    }
}
