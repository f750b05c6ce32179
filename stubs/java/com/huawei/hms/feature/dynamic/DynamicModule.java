// Stand-in for Huawei HMS dynamic-module loading (com.huawei.hms.feature.dynamic, not served): no
// module provider exists here, so no local or remote module is found and load fails.
package com.huawei.hms.feature.dynamic;

import android.content.Context;

public final class DynamicModule {
    /** Version policy: load the remote module when it is newer. */
    public static final int PREFER_REMOTE = 1;

    private final Context moduleContext;

    private DynamicModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    public Context getModuleContext() {
        return moduleContext;
    }

    /** The version of the module bundled with the app: 0, none is. */
    public static int getLocalVersion(Context context, String moduleName) {
        return 0;
    }

    /** The version the module provider offers: 0, there is no provider. */
    public static int getRemoteVersion(Context context, String moduleName) {
        return 0;
    }

    public static void enable3rdPhone(String moduleName, boolean enable) {
    }

    public static void enableLowEMUI(String moduleName, boolean enable) {
    }

    public static DynamicModule load(Context context, int versionPolicy, String moduleName)
            throws LoadingException {
        throw new LoadingException("No provider of dynamic module " + moduleName);
    }

    public static class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }
    }
}
