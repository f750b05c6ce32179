/*
 * Loads the image segmentation module only from its remote copy and returns that module context,
 * or null.
 */
package mlkit.dynamicmodule;

import android.content.Context;

import com.huawei.hms.feature.dynamic.DynamicModule;

import loader.ModuleLoaderBase;
import logging.ModuleLoaderLog;

public final class RemoteModuleLoader extends ModuleLoaderBase {
    @Override
    public final Context selectContext(Context context) {
        // A remote version of 0 or less means no load attempt and null. A load exception is logged
        // and also ends in null.
        if (ModuleLoaderBase.getRemoteVersion(context) > 0) {
            try {
                DynamicModule.enable3rdPhone("huawei_module_mlkit_imgseg", true);
                DynamicModule.enableLowEMUI("huawei_module_mlkit_imgseg", true);
                return DynamicModule.load(context, DynamicModule.PREFER_REMOTE,
                        "huawei_module_mlkit_imgseg").getModuleContext();
            } catch (Exception e) {
                ModuleLoaderLog.error("d", "getDynamicContext Exception e: " + e);
            }
        }
        return null;
    }
}
