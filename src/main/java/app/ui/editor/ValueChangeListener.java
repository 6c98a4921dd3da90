/*
 * Commits the model's current value, with mode 0, whenever a ChangeEvent arrives while the guard
 * reports active; EditorInputListener commits the edited value with mode 1 instead.
 */
package app.ui.editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ValueChangeListener extends GuardedListener implements ChangeListener {

    private final TextEditor owner;

    ValueChangeListener(TextEditor owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e) {
        if (isActive()) {
            TextEditor.modelOf(owner).commit(TextEditor.modelOf(owner).getValue(), (byte) 0);
        }
    }
}
