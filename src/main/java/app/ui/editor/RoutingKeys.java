/*
 * Named option set of one layout module. The add methods create an option item (add itself takes
 * one made elsewhere, such as a colour or component item), register it under its name in
 * insertion order and return it. Enumeration items keep their entries as the CHOICES attribute
 * and their value is the chosen entry; getValue gives that entry's index and getString its text.
 * Range items clamp the values they are given. ValueOwner puts binding targets into the set, and
 * ConfigTable runs them against the editors it builds.
 */
package app.ui.editor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RoutingKeys {

    private final String name;
    final Map items = new LinkedHashMap<>();
    final List bindings = new ArrayList<>();

    public RoutingKeys(String name) {
        this.name = name;
    }

    public OptionItem addIntRange(String name, int value, int min, int max) {
        return add(new Item(name, "Int", Integer.valueOf(value), Integer.valueOf(min), Integer.valueOf(max)));
    }

    public OptionItem addBool(String name, boolean value) {
        return add(new Item(name, "Bool", Boolean.valueOf(value), null, null));
    }

    public OptionItem addEnum(String name, Object[] values, int defaultIndex) {
        Item item = new Item(name, "Enum", values[defaultIndex], null, null);
        item.setAttribute(ItemProperties.CHOICES, values);
        return add(item);
    }

    public OptionItem addDoubleRange(String name, double value, double min, double max) {
        return add(new Item(name, "Double", Double.valueOf(value), Double.valueOf(min), Double.valueOf(max)));
    }

    public OptionItem addDouble(String name, double value) {
        return add(new Item(name, "Double", Double.valueOf(value), null, null));
    }

    public OptionItem add(OptionItem item) {
        items.put(item.getName(), item);
        return item;
    }

    public Object getValue(String name) {
        OptionItem item = (OptionItem) items.get(name);
        if ("Enum".equals(item.getTypeName())) {
            return Integer.valueOf(Arrays.asList((Object[]) item.getAttribute(ItemProperties.CHOICES)).indexOf(item.getValue()));
        }
        return item.getValue();
    }

    public int getInt(String name) {
        return ((Number) ((OptionItem) items.get(name)).getValue()).intValue();
    }

    public double getDouble(String name) {
        return ((Number) ((OptionItem) items.get(name)).getValue()).doubleValue();
    }

    public boolean getBool(String name) {
        return ((Boolean) ((OptionItem) items.get(name)).getValue()).booleanValue();
    }

    public String getString(String name) {
        return String.valueOf(((OptionItem) items.get(name)).getValue());
    }

    public String getPrefix() {
        return name;
    }

    /**
     * Writes "prefix.name" = value text for every item, in insertion order.
     */
    public void storeTo(PropertiesSink sink) {
        for (Iterator it = items.values().iterator(); it.hasNext(); ) {
            OptionItem item = (OptionItem) it.next();
            sink.put(name + "." + item.getName(), String.valueOf(item.getValue()));
        }
    }

    /**
     * Item of one of the kinds above; min and max are null when the value has no range.
     */
    static final class Item extends OptionItem {

        private final String type;
        private Object value;
        final Comparable min;
        final Comparable max;

        Item(String name, String type, Object value, Comparable min, Comparable max) {
            super(name);
            this.type = type;
            this.min = min;
            this.max = max;
            this.value = value;
        }

        public String getTypeName() {
            return type;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            if (min != null && min.compareTo(value) > 0) {
                value = min;
            }
            if (max != null && max.compareTo(value) < 0) {
                value = max;
            }
            Object old = this.value;
            this.value = value;
            listeners.firePropertyChange("value", old, value);
        }

        public boolean isEditable() {
            return true;
        }

        public void refresh() {
            listeners.firePropertyChange("value", null, value);
        }
    }
}
