/*
 * Abstract source of metric records, read by index or as a list, plus a timestamp.
 */
package evrovia;

import java.util.List;

public abstract class MetricsSource {
    public abstract MetricsItem getRecord(int index);
    public abstract List getRecords();

    public abstract long getTimestamp();
}
