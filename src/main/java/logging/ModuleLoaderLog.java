/*
 * Sends the module loaders' info and error messages to the Android log under each caller's tag.
 */
package logging;

import android.util.Log;

/** Log calls of the module loaders. */
public final class ModuleLoaderLog {
    private ModuleLoaderLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
