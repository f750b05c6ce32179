package evrovia;

/** A key and the wall-clock time, in milliseconds, when it was recorded. */
public final class TimedKey {
    public final long time;
    public final String key;

    public TimedKey(long time, String key) {
        this.time = time;
        this.key = key;
    }
}
