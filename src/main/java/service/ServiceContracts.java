package service;

/** Contracts of the classes that hand out remote-service binders. */
public final class ServiceContracts {
    private ServiceContracts() {
    }

    /** Reads a remote service's binder interface from a reply parcel. */
    public interface BinderProvider {
    }
}
