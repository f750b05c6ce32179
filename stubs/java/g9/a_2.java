// Stand-in for the event-upload SDK's log helper (obfuscated name; the served one keeps its tag helper private):
// hands on to the served Logging.
package g9;

import com.google.android.datatransport.runtime.logging.Logging;

public final class a_2 {
    public static void a(String tag, String message, Object arg) {
        Logging.d(tag, message, arg);
    }

    public static void b(String tag, String message, Throwable e) {
        Logging.e(tag, message, e);
    }

    /** The log tag of a component. */
    public static String c(String tag) {
        return "TRuntime." + tag;
    }
}
