/*
 * Refreshes its ChooserPanel on every action event, whatever the event's source.
 */
package app.ui.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTrigger implements ActionListener {

    private final ChooserPanel owner;

    ActionTrigger(ChooserPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.refresh();
    }
}
