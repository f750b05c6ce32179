package state;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Date;

/** A session's web view (held weakly), its id and the last time the app came to the foreground. */
public final class SessionState {
    public final WeakReference<WebView> webViewRef;
    public final String sessionId;
    public Date foregroundDate;

    public SessionState(WebView webView, String sessionId) {
        this.webViewRef = new WeakReference<>(webView);
        this.sessionId = sessionId;
    }

    public WebView getWebView() {
        return webViewRef.get();
    }

    public void updateForegroundDate(Date date) {
        this.foregroundDate = date;
    }
}
