/*
 * One-directional map from items to their partners: pair stores a partner, get reads it (null
 * when none), clear forgets all pairs.
 */
package app.editor;

import java.util.HashMap;

public class PairMap {
    private final HashMap pairs = new HashMap();

    public void pair(Object key, Object value) {
        pairs.put(key, value);
    }

    public Object get(Object key) {
        return pairs.get(key);
    }

    public void clear() {
        pairs.clear();
    }
}
