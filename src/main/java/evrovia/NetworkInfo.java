package evrovia;

/** What is known of the current network. */
public abstract class NetworkInfo {
}
