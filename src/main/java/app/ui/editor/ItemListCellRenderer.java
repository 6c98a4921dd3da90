/*
 * List renderer that knows the editor it renders for and draws disabled while that editor is
 * disabled.
 */
package app.ui.editor;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class ItemListCellRenderer extends DefaultListCellRenderer implements ItemAware {

    private EditorItem item;

    public ItemListCellRenderer() {
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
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
