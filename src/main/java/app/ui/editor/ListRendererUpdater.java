/*
 * Installs a new list cell renderer on a bound ChoiceEditor's view when its renderer property
 * changes; values that are not ListCellRenderer instances, and unbound editors, are ignored.
 */
package app.ui.editor;

import java.beans.PropertyChangeEvent;

import javax.swing.ListCellRenderer;

final class ListRendererUpdater extends ItemPropertyHandler {

    public ListRendererUpdater(final ChoiceEditor model) {
        super(ItemProperties.RENDERER, model);
    }

    @Override
    void handlePropertyChange(final ChoiceEditor model, final PropertyChangeEvent evt) {
        if (model.isBound()) {
            final ChoiceView mainView = (ChoiceView) model.getView();
            final Object newItem = evt.getNewValue();
            if (newItem instanceof ListCellRenderer) {
                mainView.setRenderer((ListCellRenderer) newItem);
            }
        }
    }
}
