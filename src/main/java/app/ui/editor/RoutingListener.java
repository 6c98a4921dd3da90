/*
 * Routes the key editor's new value to a fixed endpoint. When bindings were captured at bind time
 * and hold the value as a key, the bound value is routed instead; the source editor captured with
 * them is the one the routed value is set back on, unless it sent the event itself. Both may be
 * null for editors added after finishBinding, and the value then goes on unchanged.
 */
package app.ui.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

public class RoutingListener implements PropertyChangeListener {

    private final BindingEndpoint target;
    private final ComponentOwner source;
    private final Map bindings;

    public RoutingListener(BindingEndpoint target, ComponentOwner source, RoutingKeys owner, Map bindings) {
        this.target = target;
        this.source = source;
        this.bindings = bindings;
    }

    public void propertyChange(PropertyChangeEvent e) {
        Object value = e.getNewValue();
        if (bindings != null && bindings.containsKey(value)) {
            value = bindings.get(value);
        }
        target.setBoundValue(value);
        if (source instanceof EditorItem && source != e.getSource()) {
            ((EditorItem) source).setValue(value);
        }
    }
}
