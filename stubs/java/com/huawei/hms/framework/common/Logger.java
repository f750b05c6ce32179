// Stand-in for Huawei HMS framework-common's Logger (not served): writes to android.util.Log.
package com.huawei.hms.framework.common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void w(String tag, Object message) {
        Log.w(tag, String.valueOf(message));
    }
}
