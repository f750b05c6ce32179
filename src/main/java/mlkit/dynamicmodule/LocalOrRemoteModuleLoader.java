/*
 * Chooses the context for the image segmentation module. The caller's context is used when a local
 * copy at least as new as the remote one exists. Otherwise it tries a remote-loaded module
 * context. If that is not attempted or fails, it falls back to the caller's context when a local
 * copy exists, or null.
 */
package mlkit.dynamicmodule;

import android.content.Context;

import com.huawei.hms.feature.dynamic.DynamicModule;

import loader.ModuleLoaderBase;
import logging.ModuleLoaderLog;

public final class LocalOrRemoteModuleLoader extends ModuleLoaderBase {
    @Override
    public final Context selectContext(Context context) {
        boolean useLocal;
        String modulePkg = "huawei_module_mlkit_imgseg";
        int loadingRemote;
        int remoteModuleVer;
        loadingRemote = DynamicModule.getLocalVersion(context, modulePkg);
        remoteModuleVer = ModuleLoaderBase.getRemoteVersion(context);

        // The local module wins when it is at least as new as the remote one.
        boolean logOnlyLocal = false;
        // loadingRemote holds the local version. Local 0 goes remote; local 3, remote 5 goes
        // remote; local 5, remote 5 stays local.
        if (loadingRemote <= 0 || loadingRemote < remoteModuleVer) {
            useLocal = logOnlyLocal;
        } else {
            useLocal = true;
        }
        // Remote loading is attempted only when the remote version is positive and strictly newer.
        // For example, local 0 and remote 0 skip loading and return null.
        if (!useLocal && remoteModuleVer > 0 && remoteModuleVer > loadingRemote) {
            try {
                DynamicModule.enable3rdPhone(modulePkg, true);
                DynamicModule.enableLowEMUI(modulePkg, true);
                return DynamicModule.load(context, DynamicModule.PREFER_REMOTE, modulePkg)
                        .getModuleContext();
            } catch (Exception e) {
                ModuleLoaderLog.error("b", "getDynamicContext Exception e: " + e);
            }
        }
        // Reached when local was chosen, no remote load was attempted, or the load threw; a local
        // version of 0 or less gives null.
        return loadingRemote <= 0 ? null : context;
    }
}
