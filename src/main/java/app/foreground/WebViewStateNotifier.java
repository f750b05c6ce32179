/*
 * Specializes AppForegroundMonitor in two ways. Foreground changes are pushed into every active
 * session's web view. A focused session view also counts as foreground when process importance
 * says otherwise.
 */
package app.foreground;

import android.view.View;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import sessions.ViewSession;
import state.SessionState;

public final class WebViewStateNotifier extends AppForegroundMonitor {
    public static final WebViewStateNotifier INSTANCE = new WebViewStateNotifier();

    @Override
    public final void notifyForegroundChanged(boolean isForeground) {
        ViewRegistry viewRegistry = ViewRegistry.INSTANCE;
        Collection<ViewSession> activeSessions = Collections.unmodifiableCollection(viewRegistry.activeSessions);
        Iterator<ViewSession> iterator = activeSessions.iterator();
        while (iterator.hasNext()) {
            ViewSession session = iterator.next();
            SessionState state = session.sessionState;
            boolean attached = !(state.webViewRef.get() == null);
            if (attached) {
                String state2 = isForeground ? "foregrounded" : "backgrounded";
                JsBridge.INSTANCE.callMethod(state.getWebView(), "setState", state2, state.sessionId);
            }
        }
    }

    @Override
    public final boolean hasFocusedView() {
        for (ViewSession session : ViewRegistry.INSTANCE.getSessions()) {
            View view = session.viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
