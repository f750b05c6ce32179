package evrovia;

/** A value stamped with the time it was taken. */
public abstract class TimedValue {
    public abstract long getTimestamp();

    public abstract ResultPayload getPayload();
}
