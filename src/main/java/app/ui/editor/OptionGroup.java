/*
 * Group of option items with attributes such as "OptionGroup.title". As an ItemFilter it accepts
 * exactly its members, so a binder can treat the whole group as the dependents of a key item.
 */
package app.ui.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionGroup implements ItemFilter {

    private final Map attributes = new HashMap<>();
    private final List items = new ArrayList<>();

    public OptionGroup() {
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public void addItem(OptionItem item) {
        items.add(item);
    }

    public boolean accepts(OptionItem item) {
        return items.contains(item);
    }
}
