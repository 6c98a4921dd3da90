/*
 * Apply button under an option table: any of its buttons stores every row's value in the row's
 * option item.
 */
package app.ui.editor;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ButtonPanel extends JPanel {

    private final ConfigTable table;

    public ButtonPanel(ConfigTable table) {
        this.table = table;
        JButton apply = new JButton("Apply");
        apply.addActionListener(new ButtonActionListener(this));
        add(apply);
    }

    public void handleAction() {
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        for (int i = 0; i < table.rows.size(); i++) {
            EditorItem row = (EditorItem) table.rows.get(i);
            row.getItemModel().setValue(row.getValue());
        }
    }
}
