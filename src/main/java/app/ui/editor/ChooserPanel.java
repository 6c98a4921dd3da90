/*
 * Lets the user choose one of several option sets in a combo box and shows the chosen set's
 * option table below it; every choice refreshes the table through an ActionTrigger.
 */
package app.ui.editor;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ChooserPanel extends JPanel {

    private final RoutingKeys[] optionSets;
    private final JComboBox chooser = new JComboBox();
    ConfigTable table;

    public ChooserPanel(RoutingKeys[] optionSets) {
        super(new BorderLayout());
        this.optionSets = optionSets;
        for (int i = 0; i < optionSets.length; i++) {
            chooser.addItem(optionSets[i].getPrefix());
        }
        chooser.addActionListener(new ActionTrigger(this));
        add(chooser, BorderLayout.NORTH);
        refresh();
    }

    public void refresh() {
        if (table != null) {
            remove(table.getParent().getParent());
        }
        table = new ConfigTable(optionSets[chooser.getSelectedIndex()]);
        add(new JScrollPane(table), BorderLayout.CENTER);
        revalidate();
    }
}
