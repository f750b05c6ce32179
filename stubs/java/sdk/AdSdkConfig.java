// Stand-in for the unknown third-party ad SDK "sdk.AdSdk" (not served): its configuration builder.
package sdk;

import android.content.Context;

public final class AdSdkConfig {
    private AdSdkConfig() {}

    public static final class Builder {
        private String apiKey;

        public Builder(Context context) {}

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }
    }
}
