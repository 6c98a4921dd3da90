/*
 * Commits the text editor's edited value, with mode 1, when its field loses focus for good or when
 * Enter is pressed without modifiers. All other focus, key and mouse callbacks are empty hooks for
 * subclasses.
 */
package app.ui.editor;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.FocusListener;

class EditorInputListener extends GuardedListener implements FocusListener, KeyListener, MouseListener {

    private final TextEditor owner;

    EditorInputListener(TextEditor owner) {
        this.owner = owner;
    }

    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
        // Temporary focus loss is skipped, and so is any loss while the owner is adjusting. After
        // a commit the caret moves back to the start of the text.
        if (isActive() && !owner.isAdjusting() && !e.isTemporary()) {
            TextEditor.modelOf(owner).commit(TextEditor.modelOf(owner).getEditedValue(), (byte) 1);
            TextEditor.textFieldOf(owner).setCaretPosition(0);
        }

    }

    public void keyPressed(KeyEvent e) {
        if (isActive() && KeyEvent.VK_ENTER == e.getKeyCode() && 0 == e.getModifiers()) {
            TextEditor.modelOf(owner).commit(TextEditor.modelOf(owner).getEditedValue(), (byte) 1);
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    public void mouseClicked(MouseEvent me) {
    }

    public void mouseEntered(MouseEvent me) {
    }

    public void mouseExited(MouseEvent me) {
    }

    public void mousePressed(MouseEvent me) {
    }

    public void mouseReleased(MouseEvent me) {
    }
}
