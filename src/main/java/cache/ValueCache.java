package cache;

import java.util.HashMap;
import java.util.Map;

import options.OptionsHolder;

/** Options that cache computed values by key. */
public class ValueCache extends OptionsHolder {
    public final Map<String, Object> values = new HashMap<>();
}
