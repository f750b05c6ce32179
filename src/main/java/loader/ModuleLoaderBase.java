package loader;

import android.content.Context;

import com.huawei.hms.feature.dynamic.DynamicModule;

/**
 * Picks the context that the image-segmentation module runs in: the caller's (local module), a
 * remote module's, or none.
 */
public abstract class ModuleLoaderBase {
    public static final String MODULE_NAME = "huawei_module_mlkit_imgseg";

    public abstract Context selectContext(Context context);

    /** The version of the module that the remote provider offers, 0 or less when there is none. */
    public static int getRemoteVersion(Context context) {
        return DynamicModule.getRemoteVersion(context, MODULE_NAME);
    }
}
