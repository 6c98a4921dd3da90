/*
 * Editor of an item with a set of choices (its CHOICES attribute), shown in a ChoiceView combo
 * box whose entries a ResolvingCellRenderer shows as the resolver's texts. It listens to its
 * item: new CHOICES go through ItemValueUpdater, a new RENDERER through ListRendererUpdater,
 * and with auto-adopt a new item value is selected. Picking an entry, or setValue, fires a
 * "value" property change; selections the editor makes itself do not.
 */
package app.ui.editor;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Objects;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;

/**
 * Keeps value as a copy of the combo box selection. User picks update it through the action
 * listener, while setChoices and setSelectedValue raise the adjusting flag so that their own
 * selection events neither change value there nor reach listeners; setValue then fires the change
 * itself, using the value actually selected. isModified compares that value with the item's stored
 * value, so a row stays modified until its value is written back to the item. The view is enabled
 * only while the editor is enabled and not read-only.
 */
public class ChoiceEditor implements ItemRow, PropertyBindable {

    private final OptionItem item;
    private final ChoiceView view;
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private final boolean bound;
    private Object value;
    /**
     * True only while the editor changes the view itself; the action listener ignores every event
     * fired in that time.
     */
    private boolean adjusting;
    private boolean enabled = true;
    private boolean readOnly;
    private boolean editing;
    private boolean autoAdopt;

    ChoiceEditor(OptionItem item, ActionProvider resolver) {
        this.item = item;
        view = new ChoiceView((Object[]) item.getAttribute(ItemProperties.CHOICES));
        ResolvingCellRenderer renderer = new ResolvingCellRenderer(item, resolver);
        renderer.setItem(this);
        view.setRenderer(renderer);
        // Runs before the action listener is added, and under adjusting, so the first selection
        // notifies nobody.
        setSelectedValue(item.getValue());
        view.addActionListener(e -> {
            if (!adjusting) {
                Object old = value;
                value = view.getSelectedItem();
                // PropertyChangeSupport skips the event when old and new are equal and non-null,
                // so re-picking the current entry notifies nobody.
                changes.firePropertyChange("value", old, value);
            }
        });
        autoAdopt = Boolean.TRUE.equals(item.getAttribute(AUTO_ADOPT));
        item.addPropertyChangeListener(new ItemValueUpdater(this));
        item.addPropertyChangeListener(new ListRendererUpdater(this));
        item.addPropertyChangeListener(e -> {
            if (autoAdopt && "value".equals(e.getPropertyName())) {
                setSelectedValue(e.getNewValue());
            }
        });
        bound = true;
    }

    public boolean isBound() {
        return bound;
    }

    public OptionItem getOptionItem() {
        return item;
    }

    public void setChoices(Object[] choices) {
        adjusting = true;
        try {
            // The swap of model fires a selection event, which adjusting keeps from counting as a
            // user pick.
            view.setModel(new DefaultComboBoxModel(choices));
        } finally {
            adjusting = false;
        }
    }

    public void setSelectedValue(Object value) {
        adjusting = true;
        try {
            view.setSelectedItem(value);
            // Read back from the view rather than taken from the argument, so value is whatever
            // the combo box accepted.
            this.value = view.getSelectedItem();
        } finally {
            adjusting = false;
        }
    }

    public JComponent getView() {
        return view;
    }

    public Component getComponent() {
        return view;
    }

    public void addPropertyChangeListener(String property, PropertyChangeListener l) {
        changes.addPropertyChangeListener(property, l);
    }

    public OptionItem getItemModel() {
        return item;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        Object old = this.value;
        // old must be taken first, because setSelectedValue overwrites the value field.
        setSelectedValue(value);
        changes.firePropertyChange("value", old, this.value);
    }

    public boolean isModified() {
        // Objects.equals treats two nulls as equal, so an empty item with no selection is not
        // modified.
        return !Objects.equals(value, item.getValue());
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
        // Both flags feed one view state: with readOnly true, setEnabled(true) still leaves the
        // combo box disabled.
        view.setEnabled(enabled && !readOnly);
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        view.setEnabled(enabled && !readOnly);
    }

    public boolean isContainer() {
        return false;
    }

    public boolean isEditable() {
        return item.isEditable();
    }

    public boolean isVisible() {
        return true;
    }

    public String getLabel() {
        return item.getName();
    }

    public Object getAttribute(String name) {
        return item.getAttribute(name);
    }
}
