/*
 * Selects a context for the image segmentation module after logging both versions. It prefers the
 * caller's context only when the local copy is strictly newer, and otherwise loads the remote
 * module. Returning null when no local copy exists and the remote load fails.
 */
package mlkit.dynamicmodule;

import android.content.Context;

import com.huawei.hms.feature.dynamic.DynamicModule;

import loader.ModuleLoaderBase;
import logging.ModuleLoaderLog;

public final class VersionedModuleLoader extends ModuleLoaderBase {
    @Override
    public final Context selectContext(Context context) {
        int localVersion = DynamicModule.getLocalVersion(context, "huawei_module_mlkit_imgseg");
        int remoteVersion = getRemoteVersion(context);
        ModuleLoaderLog.info("c", "localVersion is: " + localVersion);
        ModuleLoaderLog.info("c", "remoteVersion is: " + remoteVersion);
        boolean flag = false;
        // Ties go to remote: local 5, remote 5 tries remote, while local 6, remote 5 returns the
        // caller's context.
        if (localVersion > 0 && localVersion > remoteVersion) {
            flag = true;
        }
        if (flag) {
            ModuleLoaderLog.info("c", "use local ML ability, the localVersion is: " + localVersion);
            return context;
        }
        // Unlike the other loaders, the remote load is tried even when the remote version is 0 or
        // less; any exception falls through to the final return.
        try {
            DynamicModule.enable3rdPhone("huawei_module_mlkit_imgseg", true);
            DynamicModule.enableLowEMUI("huawei_module_mlkit_imgseg", true);
            Context dynCtx = DynamicModule.load(context, DynamicModule.PREFER_REMOTE, "huawei_module_mlkit_imgseg").getModuleContext();
            ModuleLoaderLog.info("c", "use remote ML ability, the remoteVersion is: " + remoteVersion);
            return dynCtx;
        } catch (Exception e) {
            ModuleLoaderLog.error("c", "getDynamicContext Exception e: " + e);
        }
        // Remote loading failed: fall back to the local module if there is one.
        return localVersion <= 0 ? null : context;
    }
}
