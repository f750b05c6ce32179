package evrovia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records keyed events with the time they happened. */
public final class KeyEventRecorder {
    public final List<TimedKey> records = Collections.synchronizedList(new ArrayList<TimedKey>());
}
