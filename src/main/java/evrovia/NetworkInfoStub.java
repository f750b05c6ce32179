package evrovia;

/** The network info before any network has been seen. */
public final class NetworkInfoStub extends NetworkInfo {
    @Override
    public String toString() {
        return "NetworkInfo{}";
    }
}
