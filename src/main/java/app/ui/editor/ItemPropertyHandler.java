/*
 * Property listener of a choice editor that reacts to one property: events under its name are
 * handed to handlePropertyChange together with the editor, all others are ignored.
 */
package app.ui.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public abstract class ItemPropertyHandler implements PropertyChangeListener {

    private final String propertyName;
    private final ChoiceEditor editor;

    public ItemPropertyHandler(String propertyName, ChoiceEditor editor) {
        this.propertyName = propertyName;
        this.editor = editor;
    }

    abstract void handlePropertyChange(ChoiceEditor editor, PropertyChangeEvent evt);

    public void propertyChange(PropertyChangeEvent evt) {
        if (propertyName.equals(evt.getPropertyName())) {
            handlePropertyChange(editor, evt);
        }
    }
}
