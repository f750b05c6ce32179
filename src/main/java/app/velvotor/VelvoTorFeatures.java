/*
 * Defines the app_set_id ApiFeature, built with the value 1L, and a one-element array holding that
 * same instance.
 */
package app.velvotor;

import features.ApiFeature;

public final class VelvoTorFeatures {
    public static final ApiFeature APP_SET_ID_FEATURE;

    public static final ApiFeature[] FEATURES;

    static {
        ApiFeature feature = new ApiFeature("app_set_id", 1L);
        APP_SET_ID_FEATURE = feature;
        FEATURES = new ApiFeature[]{feature};
    }
}
