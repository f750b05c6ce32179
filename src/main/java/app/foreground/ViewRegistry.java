/*
 * Process-wide holder of two session lists: activeSessions, walked by the lock and state
 * notifiers, and sessions, read through getSessions.
 */
package app.foreground;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import sessions.ViewSession;

public final class ViewRegistry {
    public static final ViewRegistry INSTANCE = new ViewRegistry();
    public final ArrayList<ViewSession> activeSessions = new ArrayList<>();
    public final ArrayList<ViewSession> sessions = new ArrayList<>();

    public final Collection<ViewSession> getSessions() {
        // The read-only view is backed by the list, so later additions show through while callers
        // cannot modify it.
        Collection<ViewSession> unmodifiableView = Collections.unmodifiableCollection(this.sessions);
        return unmodifiableView;
    }
}
