package evrovia;

/** Told of network changes once registered with ListenerRegistry. */
public interface NetworkListener {
}
