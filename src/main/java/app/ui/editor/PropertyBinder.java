/*
 * Binding target that, while items are added, remembers the editor whose model equals the key and
 * every editor whose model passes the filter. finishBinding then hangs a PropertyListener for each
 * collected editor on the key editor's value property, passing the fixed target and the autoAdopt
 * flag. It then resets for the next round.
 */
package app.ui.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

final class PropertyBinder implements BindingTarget {

    private EditorItem item;
    private Collection pending;
    private final Object target;
    private final OptionItem key;
    private final ItemFilter filter;
    private final boolean autoAdopt;

    public PropertyBinder(Object target, OptionItem key, ItemFilter filter, boolean autoAdopt) {
        this.target = target;
        this.key = key;
        this.filter = filter;
        this.autoAdopt = autoAdopt;
        this.item = null;
        this.pending = new ArrayList<>();
    }

    public void bind(ComponentOwner source, Map bindings) {
        // nothing - the target is supposed to be always fixed
    }

    public void onItemAdded(EditorItem item) {
        // If several editors match the key, the last one added is used.
        if (key.equals(item.getItemModel())) {
            this.item = item;
        }
        if (filter.accepts(item.getItemModel())) {
            pending.add(item);
        }
    }

    public void finishBinding() {
        final boolean flag = OptionItem.flowFlag;
        if (item != null && !pending.isEmpty()) {
            if (item instanceof PropertyBindable) {
                final Iterator iterator = pending.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    final PropertyChangeListener listener = new PropertyListener((EditorItem) iterator.next(), target, autoAdopt);
                    ((PropertyBindable) item).addPropertyChangeListener("value", listener);
                    // A synthetic event, with old value null and the key editor's current value,
                    // runs each listener once right away, so dependents start from the current
                    // value before any real change.
                    listener.propertyChange(new PropertyChangeEvent(item, "value", null, item.getValue()));
                    if (flag) {
                        return;
                    }
                } while (!flag);
            }
        }
        item = null;
        pending.clear();
    }
}
