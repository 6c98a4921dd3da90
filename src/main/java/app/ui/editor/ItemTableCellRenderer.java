/*
 * Table counterpart of ItemListCellRenderer: knows its editor or row and draws disabled while it
 * is disabled.
 */
package app.ui.editor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ItemTableCellRenderer extends DefaultTableCellRenderer implements ItemAware {

    private EditorItem item;

    public ItemTableCellRenderer() {
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setEnabled(item == null || item.isEnabled());
        return this;
    }

    public void setItem(EditorItem item) {
        this.item = item;
    }

    public EditorItem getItem() {
        return item;
    }
}
