// Stand-in for Huawei HMS framework-common's ContextHolder (not served): holds the context that the
// network kit reads its resources with; none is set until setResourceContext is called.
package com.huawei.hms.framework.common;

import android.content.Context;

public final class ContextHolder {
    private static volatile Context resourceContext;

    private ContextHolder() {
    }

    public static void setResourceContext(Context context) {
        resourceContext = context;
    }

    public static Context getResourceContext() {
        return resourceContext;
    }
}
