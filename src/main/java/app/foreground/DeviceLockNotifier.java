/*
 * Keeps the last keyguard and screen lock flags. When their combined locked state changes, it
 * sends "locked" or "unlocked" through JsBridge's setDeviceLockState to every active session whose
 * web view is still referenced.
 */
package app.foreground;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import sessions.ViewSession;
import state.SessionState;

public final class DeviceLockNotifier {
    public static final DeviceLockNotifier INSTANCE = new DeviceLockNotifier();

    public WeakReference<Context> contextRef;
    public boolean keyguardLocked = false;
    public boolean screenLocked = false;

    public final void updateLockState(boolean keyguardLocked, boolean screenLocked) {
        // Either flag counts as locked. For example, going from keyguard true, screen false to
        // keyguard false, screen true stays locked, so nothing is sent.
        boolean wasLocked = this.screenLocked || this.keyguardLocked;
        boolean isLocked = screenLocked || keyguardLocked;
        // Both flags are stored before the early return, so the next call compares against the
        // newest values.
        this.keyguardLocked = keyguardLocked;
        this.screenLocked = screenLocked;
        if (isLocked == wasLocked) {
            return;
        }

        ViewRegistry viewRegistry = ViewRegistry.INSTANCE;
        Collection<ViewSession> activeSessions = Collections.unmodifiableCollection(viewRegistry.activeSessions);
        Iterator<ViewSession> iterator = activeSessions.iterator();
        while (iterator.hasNext()) {
            ViewSession session = iterator.next();
            SessionState state = session.sessionState;
            boolean attached = !(state.webViewRef.get() == null);
            if (attached) {
                String state2 = isLocked ? "locked" : "unlocked";
                JsBridge.INSTANCE.callMethod(state.getWebView(), "setDeviceLockState", state2);
            }
        }
    }
}
