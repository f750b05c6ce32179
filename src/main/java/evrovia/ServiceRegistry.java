package evrovia;

/** The registry of the network kit's services; one instance per process. */
public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
}
