/*
 * Reacts to changes of the choices property on a ChoiceEditor by installing the new choice array
 * and reselecting the option's value, but only while the editor is bound.
 */
package app.ui.editor;

import java.beans.PropertyChangeEvent;

final class ItemValueUpdater extends ItemPropertyHandler {

    public ItemValueUpdater(ChoiceEditor editor) {
        super(ItemProperties.CHOICES, editor);
    }

    @Override
    void handlePropertyChange(final ChoiceEditor editor, final PropertyChangeEvent evt) {
        if (editor.isBound()) {
            // keep the current value selected after the choices are replaced
            final Object currentValue = editor.getOptionItem().getValue();
            editor.setChoices((Object[]) evt.getNewValue());
            editor.setSelectedValue(currentValue);
        }
    }
}
