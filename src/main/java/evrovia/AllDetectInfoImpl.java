/*
 * Keeps detection metric records in a public list, with a timestamp; they start empty and zero.
 * getRecord returns null for any index outside the list rather than throwing. toString reports
 * only the record count and the timestamp.
 */
package evrovia;

import java.util.ArrayList;
import java.util.List;

/** The detection metrics gathered so far: none until a detection runs. */
public final class AllDetectInfoImpl extends MetricsSource {
    public final List<MetricsItem> records = new ArrayList<>();
    public long timestamp;

    @Override
    public MetricsItem getRecord(int index) {
        return index >= 0 && index < records.size() ? records.get(index) : null;
    }

    @Override
    public List getRecords() {
        return records;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "AllDetectInfoImpl{records=" + records.size() + ", timestamp=" + timestamp + "}";
    }
}
