/*
 * Selects all text when the editor's field gains focus from the keyboard, and inherits
 * commit-on-Enter and commit-on-focus-loss from EditorInputListener.
 */
package app.ui.editor;

import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

class FocusSelectAllListener extends EditorInputListener {

    // set when focus is gained through a mouse press, which skips the select-all
    private boolean pressedByMouse;
    private final TextEditor owner;

    public FocusSelectAllListener(TextEditor owner) {
        super(owner);
        this.owner = owner;
        pressedByMouse = false;
    }

    @Override
    public void focusGained(FocusEvent e) {
        if (!pressedByMouse) {
            TextEditor.textFieldOf(owner).selectAll();
        }
        // The flag is reset on every focus gain. A press while the field already has focus leaves
        // it set, so the next keyboard focus gain skips select-all once.
        pressedByMouse = false;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        pressedByMouse = true;
    }
}
