package tracking;

/** When the current session started, in elapsed-realtime milliseconds. */
public final class SessionTimer {
    public long startedAt;
}
