/*
 * Enables a group or an item only while another item's value equals a given value. Each call
 * puts a PropertyBinder into the option set; ConfigTable runs it once the editors exist, and from
 * then on the key editor's value changes switch the dependents on and off. routeValue puts a
 * ValueBindingListener there instead, which hands each new value of the item's editor to a target.
 */
package app.ui.editor;

public class ValueOwner {

    private final RoutingKeys options;

    public ValueOwner(RoutingKeys options) {
        this.options = options;
    }

    public void enableGroupOnValue(String itemName, Object value, OptionGroup group) {
        options.bindings.add(new PropertyBinder(value, (OptionItem) options.items.get(itemName), group, false));
    }

    public void enableItemOnValue(String itemName, Object value, String dependentItemName) {
        final Object dependent = options.items.get(dependentItemName);
        options.bindings.add(new PropertyBinder(value, (OptionItem) options.items.get(itemName), item -> item == dependent, false));
    }

    public void routeValue(String itemName, BindingEndpoint target) {
        options.bindings.add(new ValueBindingListener(options, target, (OptionItem) options.items.get(itemName)));
    }
}
