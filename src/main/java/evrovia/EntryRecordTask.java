/*
 * A Runnable that, when run, appends the entry's key to the target recorder's shared records list,
 * stamped with the current wall-clock time.
 */
package evrovia;

import java.util.List;
import java.util.Map;

public final class EntryRecordTask implements Runnable {
    public final Map.Entry entry;
    public final KeyEventRecorder target;

    public EntryRecordTask(KeyEventRecorder target, Map.Entry entry) {
        this.target = target;
        this.entry = entry;
    }

    @Override
    public final void run() {
        List<TimedKey> list = this.target.records;
        // The entry key must be a String; any other key type makes this cast throw
        // ClassCastException.
        String str = (String) this.entry.getKey();
        long currentTimeMillis = System.currentTimeMillis();
        list.add(new TimedKey(currentTimeMillis, str));
    }
}
