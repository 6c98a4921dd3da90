/*
 * A colour option edited as text in a table cell, and colours picked in the
 * palette grid and the chooser dialog's models.
 */
package app.ui.editor;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Checks the editing of a ColorOptionItem in a ConfigTable: text entry in a ColorCellEditor,
 * picking from the grid behind a ColorTriggerButton, and the AlphaPreservingColorModel and
 * ColorChooserListener used with JColorChooser. editedTable sets the item to red, adds it to the
 * RoutingKeys field and opens the editor on row 0, column 1. find then pulls the needed child out
 * of the editor panel. rowValue reads the row's value, which stays apart from the item until
 * ButtonPanel applies it.
 */
public class ColorEditorTest {

    private final RoutingKeys keys = new RoutingKeys("P");

    private ConfigTable editedTable(ColorOptionItem item) {
        item.setValue(Color.RED);
        keys.add(item);
        ConfigTable table = new ConfigTable(keys);
        // Row 0, column 1 is the value cell of the only item. Editing must start there or the test
        // stops.
        assertTrue(table.editCellAt(0, 1));
        return table;
    }

    private static Object rowValue(ConfigTable table) {
        return ((ItemRow) table.getValueAt(0, 1)).getValue();
    }

    private static <T> T find(Component c, Class<T> type) {
        // Only the direct children of the panel are searched, and a missing type fails with the
        // class as the message.
        for (Component child : ((JPanel) c).getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void tableCellEditsAColourAsText() {
        ColorOptionItem item = new ColorOptionItem("c");
        item.setAttribute(EditorItem.SELECT_TEXT_ON_FOCUS, Boolean.TRUE);
        ConfigTable table = editedTable(item);
        ColorCellEditor editor = (ColorCellEditor) table.getCellEditor();
        JTextField field = find(table.getEditorComponent(), JTextField.class);
        // Red is shown as #FF0000, and with SELECT_TEXT_ON_FOCUS the whole text starts out
        // selected.
        assertEquals("#FF0000", field.getText());
        assertEquals("#FF0000", field.getSelectedText());
        field.setText("0,0,255");
        // While the cancelling flag is set, stopCellEditing returns false and the table stays in
        // edit. Cancelling afterwards keeps red as the value.
        ColorCellEditor.setCancelling(editor, true);
        assertFalse("an open palette keeps the edit", editor.stopCellEditing());
        assertTrue(table.isEditing());
        editor.cancelCellEditing();
        assertFalse(table.isEditing());
        assertEquals(Color.RED, rowValue(table));

        assertTrue(table.editCellAt(0, 1));
        find(table.getEditorComponent(), JTextField.class).setText("0,255,0,128");
        // Four comma-separated numbers are read as red, green, blue and alpha. The text is shown
        // back as #8000FF00, with alpha first in hex (0x80 = 128).
        assertTrue(table.getCellEditor().stopCellEditing());
        assertEquals(new Color(0, 255, 0, 128), rowValue(table));
        assertEquals("#8000FF00", TextEditor.textFieldOf((TextEditor) table.getValueAt(0, 1)).getText());
        // Applying through ButtonPanel is what writes the row value into the item.
        new ButtonPanel(table).handleAction();
        assertEquals(new Color(0, 255, 0, 128), item.getValue());
    }

    @Test
    public void paletteGridHoversAndPicksAColourForTheCell() {
        ColorOptionItem item = new ColorOptionItem("c");
        item.setAttribute(ColorOptionItem.ATTRIBUTE_USE_ICON_AS_TRIGGER, Boolean.TRUE);
        item.setAttribute(ColorOptionItem.FORMAT_MODE, 1);
        ConfigTable table = editedTable(item);
        ColorTriggerButton trigger = find(table.getEditorComponent(), ColorTriggerButton.class);
        assertEquals("the icon is the trigger", "", trigger.getText());
        assertNotNull(trigger.getIcon());
        assertFalse(trigger.isFocusable());
        ComboBoxHost grid = trigger.host;
        ColorGridMouseHandler handler = (ColorGridMouseHandler) grid.getMouseMotionListeners()[0];
        assertSame(handler, grid.getMouseListeners()[0]);
        // the standard palette has blue in row 1, column 2 of the 18-pixel grid
        handler.mouseMoved(new MouseEvent(grid, MouseEvent.MOUSE_MOVED, 0, 0, 41, 23, 0, false));
        assertEquals("0,0,255", grid.getToolTipText());
        handler.mouseMoved(new MouseEvent(grid, MouseEvent.MOUSE_MOVED, 0, 0, 17, 23, 0, false));
        assertNull("a gap shows nothing", grid.getToolTipText());
        // A click on a gap leaves the edit open. A click on a cell sets the row value and ends the
        // edit.
        handler.mouseClicked(new MouseEvent(grid, MouseEvent.MOUSE_CLICKED, 0, 0, 17, 23, 1, false));
        assertTrue("a click on a gap picks nothing", table.isEditing());
        handler.mouseClicked(new MouseEvent(grid, MouseEvent.MOUSE_CLICKED, 0, 0, 41, 23, 1, false));
        assertFalse("the pick stops the edit", table.isEditing());
        assertEquals(Color.BLUE, rowValue(table));
    }

    @Test
    public void chooserModelsKeepAlphaAndRecordTheChoice() {
        AlphaPreservingColorModel model = new AlphaPreservingColorModel(new Color(10, 20, 30, 128));
        // Setting an opaque red keeps the model's alpha of 128, and setAlpha then replaces only
        // the alpha.
        model.setSelectedColor(new Color(255, 0, 0, 255));
        assertEquals(new Color(255, 0, 0, 128), model.getSelectedColor());
        model.setAlpha(7);
        assertEquals(7, model.getSelectedColor().getAlpha());

        JColorChooser chooser = new JColorChooser(Color.GREEN);
        ColorChooserListener listener = new ColorChooserListener(chooser);
        // Nothing is recorded until the listener's action runs. It then takes the chooser's
        // current colour.
        assertNull(listener.getSelectedColor());
        listener.actionPerformed(null);
        assertEquals(Color.GREEN, listener.getSelectedColor());
    }
}
