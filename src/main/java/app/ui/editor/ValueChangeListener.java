/*
 * Commits the model's current value, with mode 0, whenever a ChangeEvent arrives while the guard
 * reports active; EditorInputListener commits the edited value with mode 1 instead.
 */
package app.ui.editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ValueChangeListener extends GuardedListener implements ChangeListener {

    private final TextInputEditor owner;

    ValueChangeListener(TextInputEditor owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e) {
        if (isActive()) {
            TextInputEditor.modelOf(owner).commit(TextInputEditor.modelOf(owner).getValue(), (byte) 0);
        }
    }
}
