package app.foreground;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * Calls methods of the measurement script running in a session's web view, on the main thread.
 */
public final class JsBridge {
    public static final JsBridge INSTANCE = new JsBridge();

    /** Calls bridge.method(args...) in the web view; strings are passed quoted. */
    public void callMethod(WebView webView, String method, Object... args) {
        if (webView == null || method == null) {
            return;
        }
        StringBuilder script = new StringBuilder("javascript: if(window.omidBridge!==undefined){omidBridge.")
                .append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            Object arg = args[i];
            script.append(arg instanceof String ? "\"" + arg + "\"" : String.valueOf(arg));
        }
        script.append(")}");
        new Handler(Looper.getMainLooper()).post(new WebViewEvalTask(this, webView, script.toString()));
    }

    public static void evaluateScript(WebView webView, String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }
}
