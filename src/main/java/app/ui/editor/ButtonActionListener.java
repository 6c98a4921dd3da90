/*
 * Forwards every action event to its ButtonPanel's handleAction, ignoring the event's details.
 */
package app.ui.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {

    private final ButtonPanel owner;

    ButtonActionListener(ButtonPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.handleAction();
    }
}
