/*
 * Keeps a reference to the shared ServiceRegistry instance, read when the holder is created.
 */
package evrovia;

public final class ServiceHolder {
    public final ServiceRegistry service = ServiceRegistry.instance;
}
