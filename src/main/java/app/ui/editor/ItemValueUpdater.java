/*
 * Reacts to changes of the choices property on a ChoiceEditor by installing the new choice array
 * and reselecting the option's value, but only while the editor is bound.
 */
package app.ui.editor;

import java.beans.PropertyChangeEvent;

final class ItemValueUpdater extends ItemPropertyHandler {

    public ItemValueUpdater(ChoiceEditor item) {
        super(ItemProperties.CHOICES, item);
    }

    @Override
    void handlePropertyChange(final ChoiceEditor model, final PropertyChangeEvent evt) {
        if (model.isBound()) {
            // keep the current value selected after the choices are replaced
            final Object oldItem = model.getOptionItem().getValue();
            model.setChoices((Object[]) evt.getNewValue());
            model.setSelectedValue(oldItem);
        }
    }
}
