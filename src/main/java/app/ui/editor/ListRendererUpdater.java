/*
 * Installs a new list cell renderer on a bound ChoiceEditor's view when its renderer property
 * changes; values that are not ListCellRenderer instances, and unbound editors, are ignored.
 */
package app.ui.editor;

import java.beans.PropertyChangeEvent;

import javax.swing.ListCellRenderer;

final class ListRendererUpdater extends ItemPropertyHandler {

    public ListRendererUpdater(final ChoiceEditor editor) {
        super(ItemProperties.RENDERER, editor);
    }

    @Override
    void handlePropertyChange(final ChoiceEditor editor, final PropertyChangeEvent evt) {
        if (editor.isBound()) {
            final ChoiceView mainView = (ChoiceView) editor.getView();
            final Object newRenderer = evt.getNewValue();
            if (newRenderer instanceof ListCellRenderer) {
                mainView.setRenderer((ListCellRenderer) newRenderer);
            }
        }
    }
}
