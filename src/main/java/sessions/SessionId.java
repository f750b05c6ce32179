package sessions;

/** The session that a registered view belongs to. */
public final class SessionId {
    public final String sessionId;

    public SessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
