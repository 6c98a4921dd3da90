/*
 * Named, typed option value with an attribute map. Subclasses hold the value; setting an
 * attribute tells the item's property listeners under the attribute's key, so editors can follow
 * changes such as new choices. As a binding endpoint it takes a routed value as its own.
 */
package app.ui.editor;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

public abstract class OptionItem implements BindingEndpoint {

    public static boolean flowFlag;
    public static final String PREFIX_ATTRIBUTE = "OptionItem.prefix";
    public static final Object NO_VALUE = new Object();

    private final String name;
    private final Map attributes = new HashMap<>();
    final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    public OptionItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public void setAttribute(String key, Object value) {
        Object old = attributes.put(key, value);
        listeners.firePropertyChange(key, old, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        listeners.addPropertyChangeListener(l);
    }

    public abstract String getTypeName();

    public abstract Object getValue();

    public abstract void setValue(Object value);

    public abstract boolean isEditable();

    public abstract void refresh();

    public void setBoundValue(Object value) {
        setValue(value);
    }
}
