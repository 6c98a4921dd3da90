/*
 * Opens the trigger's palette popup below the edited cell. While it is open the cell editor
 * refuses stop requests (cancelling), so the table keeps the edit until a colour is chosen; the
 * colour editor then takes the colour and stops the edit.
 */
package app.ui.editor;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

public class ColorTriggerListener implements ActionListener {

    private final ColorCellEditor editor;

    public ColorTriggerListener(ColorCellEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        ColorTriggerButton trigger = (ColorTriggerButton) e.getSource();
        JTable table = (JTable) ColorCellEditor.tableRefOf(editor).get();
        if (table != null && ColorCellEditor.setCancelling(editor, true)) {
            Rectangle cell = table.getCellRect(ColorCellEditor.rowOf(editor), ColorCellEditor.columnOf(editor), false);
            trigger.popup.show(table, cell.x, cell.y + cell.height);
        }
    }
}
