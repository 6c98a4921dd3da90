/*
 * Dialog that edits one option set: its option table above an apply button panel. Enter in the
 * table submits it: every value is stored and the dialog closes.
 */
package app.ui.editor;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JScrollPane;

public class EditDialog extends JDialog {

    private final ButtonPanel buttons;

    public EditDialog(Frame owner, RoutingKeys options) {
        super(owner, options.getPrefix(), true);
        ConfigTable table = new ConfigTable(options);
        buttons = new ButtonPanel(table);
        table.addKeyListener(new EnterKeyAdapter(this));
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    public void submit() {
        buttons.handleAction();
        setVisible(false);
    }
}
