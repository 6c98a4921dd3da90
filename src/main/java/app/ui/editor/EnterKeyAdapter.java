/*
 * Submits the owning dialog when Enter is pressed with no modifier keys; Enter combined with
 * Shift, Ctrl or similar is ignored.
 */
package app.ui.editor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyAdapter extends KeyAdapter {

    private final EditDialog owner;

    EnterKeyAdapter(EditDialog owner) {
        this.owner = owner;
    }

    public void keyPressed(KeyEvent event) {
        if (KeyEvent.VK_ENTER == event.getKeyCode() && 0 == event.getModifiers()) {
            owner.submit();
        }
    }
}
