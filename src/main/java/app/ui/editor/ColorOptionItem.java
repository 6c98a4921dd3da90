/*
 * Option item whose value is a Color. The text format used to show its colours is kept as
 * attributes: a mode (FORMAT_MODE, an Integer) and options (FORMAT_OPTIONS, a Map of colours to
 * names); ATTRIBUTE_USE_ICON_AS_TRIGGER makes the colour icon the palette trigger.
 */
package app.ui.editor;

import java.util.Collections;
import java.util.Map;

public class ColorOptionItem extends OptionItem {

    public static final String ATTRIBUTE_USE_ICON_AS_TRIGGER = "ColorOptionItem.ATTRIBUTE_USE_ICON_AS_TRIGGER";
    static final String FORMAT_MODE = "ColorOptionItem.formatMode";
    static final String FORMAT_OPTIONS = "ColorOptionItem.formatOptions";

    private Object value;

    public ColorOptionItem(String name) {
        super(name);
    }

    public String getTypeName() {
        return "Color";
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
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

    /**
     * The item's format mode: 0 (hex) when none is set.
     */
    public static int formatModeOf(OptionItem item) {
        Object mode = item == null ? null : item.getAttribute(FORMAT_MODE);
        return mode instanceof Integer ? ((Integer) mode).intValue() : 0;
    }

    public static Map formatOptionsOf(OptionItem item) {
        Object options = item == null ? null : item.getAttribute(FORMAT_OPTIONS);
        return options instanceof Map ? (Map) options : Collections.EMPTY_MAP;
    }
}
