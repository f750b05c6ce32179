/*
 * Runnable that, when run, evaluates its stored script in its stored WebView through
 * JsBridge.evaluateScript.
 */
package app.foreground;

import android.webkit.WebView;

public final class WebViewEvalTask implements Runnable {
    public final JsBridge bridge;
    public final WebView view;
    public final String script;

    public WebViewEvalTask(JsBridge jsBridge, WebView webView, String str) {
        this.bridge = jsBridge;
        this.view = webView;
        this.script = str;
    }

    @Override
    public final void run() {
        this.bridge.getClass();
        JsBridge.evaluateScript(this.view, this.script);
    }
}
