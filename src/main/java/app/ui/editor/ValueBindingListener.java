/*
 * Binding target that attaches a routing listener to the value property of the editor whose model
 * equals the given option item. Calls must run bind, then onItemAdded for each item, then
 * finishBinding. Each listener is built with the source and bindings current at that moment, so
 * items added after finishBinding get null for both.
 */
package app.ui.editor;

import java.util.Map;

final class ValueBindingListener implements BindingTarget {

    private final RoutingKeys owner;
    private Map bindings;
    private final OptionItem itemKey;
    private ComponentOwner source;
    private BindingEndpoint target;

    public ValueBindingListener(RoutingKeys owner, BindingEndpoint target, OptionItem itemKey) {
        this.owner = owner;
        this.itemKey = itemKey;
        this.target = target;
    }

    public void bind(ComponentOwner source, Map bindings) {
        this.source = source;
        this.bindings = bindings;
    }

    public void onItemAdded(final EditorItem item) {
        if (itemKey.equals(item.getItemModel()) && item instanceof PropertyBindable) {
            final RoutingListener handler = new RoutingListener(target, source, owner, bindings);
            ((PropertyBindable) item).addPropertyChangeListener("value", handler);
        }
    }

    public void finishBinding() {
        source = null;
        bindings = null;
    }
}
