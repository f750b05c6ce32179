package sessions;

/** The session that a registered view belongs to. */
public final class TlsConnection {
    public final String sessionId;

    public TlsConnection(String sessionId) {
        this.sessionId = sessionId;
    }
}
