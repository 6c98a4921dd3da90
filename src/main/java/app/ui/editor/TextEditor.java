/*
 * Option editor around a text field. A value handed in through setValue reaches the field through
 * the model's ChangeEvent and the ValueChangeListener; Enter and a permanent focus loss commit the
 * typed text through the EditorInputListener (a FocusSelectAllListener when the item asks for
 * select-on-focus). Each commit writes the field, fires a "value" property change and, for user
 * input with the item's auto-commit attribute set, stores the value in the item. Text is read and
 * written according to the item's type: Int, Bool, Double (locale separator, clamped to the
 * item's range), Color, and plain text otherwise; a component item is edited through its own
 * component. A disabled or read-only editor mutes its input listener.
 */
package app.ui.editor;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;
import java.util.Objects;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

import app.ui.format.ValueFormatter;
import app.ui.format.ValueFormatters;

public class TextEditor implements ItemRow, PropertyBindable {

    JComponent inputComponent;
    private final OptionItem item;
    private final JTextField field = new JTextField();
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private final EditorInputListener input;
    private final ValueChangeListener change;
    private final ValueFormatter formatter;
    private final Class valueType;
    private Object value;
    private Object modelValue;
    private boolean adjusting;
    private boolean enabled = true;
    private boolean readOnly;
    private boolean editing;
    private boolean autoAdopt;

    private final TextModel model = new TextModel() {

        public Object getValue() {
            return modelValue;
        }

        public Object getEditedValue() {
            try {
                Object parsed = parse(field.getText());
                return parsed != null ? parsed : value;
            } catch (RuntimeException e) {
                return value;
            }
        }

        public void commit(Object v, byte mode) {
            Object old = value;
            value = v;
            showValue(v);
            if (mode == 1 && item != null && Boolean.TRUE.equals(item.getAttribute(AUTO_COMMIT))) {
                item.setValue(v);
            }
            changes.firePropertyChange("value", old, v);
        }
    };

    public TextEditor() {
        this(null);
    }

    TextEditor(OptionItem item) {
        this.item = item;
        inputComponent = item instanceof ComponentItem ? ((ComponentItem) item).getComponent() : field;
        String type = item == null ? "" : item.getTypeName();
        if (type.equals("Double")) {
            Comparable min = item instanceof RoutingKeys.Item ? ((RoutingKeys.Item) item).min : null;
            formatter = min == null ? new ClampedDoubleFormat(Locale.getDefault(), ClampedDoubleFormat.negativeMax, ClampedDoubleFormat.positiveMax)
                    : new ClampedDoubleFormat(Locale.getDefault(), ((Double) min).doubleValue(), ((Double) ((RoutingKeys.Item) item).max).doubleValue());
        } else {
            formatter = ValueFormatters.getDefault();
        }
        valueType = type.equals("Int") ? Integer.class : type.equals("Bool") ? Boolean.class : String.class;
        input = item != null && Boolean.TRUE.equals(item.getAttribute(SELECT_TEXT_ON_FOCUS)) ? new FocusSelectAllListener(this) : new EditorInputListener(this);
        field.addFocusListener(input);
        field.addKeyListener(input);
        field.addMouseListener(input);
        change = new ValueChangeListener(this);
        if (item != null) {
            autoAdopt = Boolean.TRUE.equals(item.getAttribute(AUTO_ADOPT));
            item.addPropertyChangeListener(e -> {
                if (autoAdopt && "value".equals(e.getPropertyName())) {
                    setValue(e.getNewValue());
                }
            });
            setValue(item.getValue());
        }
    }

    private Object parse(String text) {
        if (item != null && item.getTypeName().equals("Color")) {
            return ColorTextEditor.parseColor(text, item);
        }
        return formatter.parseValue(text, valueType);
    }

    private void showValue(Object v) {
        adjusting = true;
        try {
            field.setText(item != null && item.getTypeName().equals("Color") && v != null
                    ? ColorCellEditor.formatColor((java.awt.Color) v, item) : formatter.formatValue(v, valueType));
        } finally {
            adjusting = false;
        }
    }

    public boolean isAdjusting() {
        return adjusting;
    }

    static TextModel modelOf(TextEditor e) {
        return e.model;
    }

    static JTextField textFieldOf(TextEditor e) {
        return e.field;
    }

    public OptionItem wrapped() {
        return item;
    }

    public OptionItem getItemModel() {
        return item;
    }

    public Component getComponent() {
        return inputComponent;
    }

    /**
     * The value in the field: what was last committed, or the typed text when it reads as a value.
     */
    public Object getValue() {
        return model.getEditedValue();
    }

    public void setValue(Object value) {
        modelValue = value;
        change.stateChanged(new ChangeEvent(model));
    }

    public void addPropertyChangeListener(String property, PropertyChangeListener l) {
        changes.addPropertyChangeListener(property, l);
    }

    public boolean isModified() {
        return item != null && !Objects.equals(getValue(), item.getValue());
    }

    public void setAutoAdopt(boolean autoAdopt) {
        this.autoAdopt = autoAdopt;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        field.setEnabled(enabled);
        input.setActive(enabled && !readOnly);
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        field.setEditable(!readOnly);
        input.setActive(enabled && !readOnly);
    }

    public boolean isContainer() {
        return false;
    }

    public boolean isEditable() {
        return item == null || item.isEditable();
    }

    public boolean isVisible() {
        return true;
    }

    public String getLabel() {
        return item == null ? "" : item.getName();
    }

    public Object getAttribute(String name) {
        return item == null ? null : item.getAttribute(name);
    }
}
