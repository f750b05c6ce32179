package util;

import java.lang.ref.WeakReference;

public final class WeakRefUtil {
    private WeakRefUtil() {
    }

    /** True while the reference exists and its object has not been collected. */
    public static boolean isValid(WeakReference<?> reference) {
        return reference != null && reference.get() != null;
    }
}
