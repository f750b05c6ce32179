/*
 * A mutable pair of start and end times; the no-argument constructor leaves both at zero.
 */
package evrovia;

public final class TimeRange
{
    public long end;
    public long start;

    public TimeRange() {
    }

    public TimeRange(final long start, final long end) {
        this.start = start;
        this.end = end;
    }
}
