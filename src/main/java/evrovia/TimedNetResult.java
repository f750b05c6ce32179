/*
 * Pairs a fixed timestamp with a network result payload and exposes both through the TimedValue
 * accessor overrides.
 */
package evrovia;

public final class TimedNetResult extends TimedValue {
    public final long timestamp;
    public final ResultPayload payload;

    /**
     * The NetPayload argument is stored in a field typed as ResultPayload.
     */
    public TimedNetResult(long timestamp, NetPayload payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final ResultPayload getPayload() {
        return this.payload;
    }
}
