/*
 * Process-wide map from a name to a NetworkListener, created through its holder class on first
 * use; registering a name again replaces the earlier listener.
 */
package evrovia;

import java.util.HashMap;

public final class ListenerRegistry {
    public final HashMap listeners = new HashMap();

    public static final class InstanceHolder {
        public static final ListenerRegistry instance = new ListenerRegistry();
    }

    public final void register(String name, NetworkListener listener) {
        listeners.put(name, listener);
    }
}
