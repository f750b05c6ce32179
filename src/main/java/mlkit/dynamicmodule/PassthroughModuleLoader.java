/*
 * Always returns the caller's own context, without consulting module versions or loading anything.
 */
package mlkit.dynamicmodule;

import android.content.Context;

import loader.ModuleLoaderBase;

public final class PassthroughModuleLoader extends ModuleLoaderBase {
    @Override
    public final Context selectContext(Context context) {
        return context;
    }
}
