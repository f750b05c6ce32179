/*
 * Pairs a weakly held view with its session id and canonical class name; this constructor always
 * leaves tag null.
 */
package app.foreground;

import android.view.View;

import sessions.SessionId;
import viewref.WeakViewRef;

public final class ViewInfo {
    public final String className;

    public final String tag;

    public final SessionId session;
    public final WeakViewRef viewRef;

    public ViewInfo(View view, SessionId session) {
        this.viewRef = new WeakViewRef(view);
        // getCanonicalName returns null for anonymous and local classes.
        this.className = view.getClass().getCanonicalName();
        this.session = session;
        this.tag = null;
    }
}
