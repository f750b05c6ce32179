/*
 * Declares a keyed store of extras that can be read, written one at a time or in bulk, or viewed
 * whole as a map.
 */
package extras;

import java.util.Map;

public interface ExtrasStore {
    Map<String, Object> getExtras();

    <E> E readExtra(String key);

    void putExtra(Object data, String key);

    void putAll(Map<String, ? extends Object> intent);
}
