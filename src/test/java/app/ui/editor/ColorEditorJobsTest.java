package app.ui.editor;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import org.junit.Test;

public class ColorEditorJobsTest {

    private int stopped;

    private ColorCellEditor editor(ColorOptionItem item) {
        ColorCellEditor editor = new ColorCellEditor(item, null);
        editor.addCellEditorListener(new CellEditorListener() {
            public void editingStopped(ChangeEvent e) {
                stopped++;
            }

            public void editingCanceled(ChangeEvent e) {
            }
        });
        return editor;
    }

    private static <T> T find(Component c, Class<T> type) {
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
        ColorCellEditor editor = editor(item);
        JTable table = new JTable(1, 1);
        Component component = editor.getTableCellEditorComponent(table, Color.RED, true, 0, 0);
        JTextField field = find(component, JTextField.class);
        assertEquals("#FF0000", field.getText());
        assertEquals("#FF0000", field.getSelectedText());
        field.setText("0,255,0,128");
        assertTrue(editor.stopCellEditing());
        assertEquals(new Color(0, 255, 0, 128), editor.getCellEditorValue());
        assertEquals("#8000FF00", ColorCellEditor.formatColor(new Color(0, 255, 0, 128), item));

        ColorCellEditor.setCancelling(editor, true);
        assertFalse(editor.stopCellEditing());
        assertEquals(1, stopped);
        editor.cancelCellEditing();
        assertTrue(editor.stopCellEditing());
        assertEquals(2, stopped);
    }

    @Test
    public void paletteGridHoversAndPicksAColourForTheCell() {
        ColorOptionItem item = new ColorOptionItem("c");
        item.setAttribute(ColorOptionItem.ATTRIBUTE_USE_ICON_AS_TRIGGER, Boolean.TRUE);
        item.setAttribute(ColorOptionItem.FORMAT_MODE, 1);
        ColorCellEditor editor = editor(item);
        Component component = editor.getTableCellEditorComponent(new JTable(1, 1), Color.RED, true, 0, 0);
        ColorTriggerButton trigger = find(component, ColorTriggerButton.class);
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
        ColorCellEditor.setCancelling(editor, true);
        handler.mouseClicked(new MouseEvent(grid, MouseEvent.MOUSE_CLICKED, 0, 0, 41, 23, 1, false));
        assertEquals(Color.BLUE, editor.getCellEditorValue());
        assertEquals("the pick stops the edit", 1, stopped);
    }

    @Test
    public void chooserModelsKeepAlphaAndRecordTheChoice() {
        AlphaPreservingColorModel model = new AlphaPreservingColorModel(new Color(10, 20, 30, 128));
        model.setSelectedColor(new Color(255, 0, 0, 255));
        assertEquals(new Color(255, 0, 0, 128), model.getSelectedColor());
        model.setAlpha(7);
        assertEquals(7, model.getSelectedColor().getAlpha());

        JColorChooser chooser = new JColorChooser(Color.GREEN);
        ColorChooserListener listener = new ColorChooserListener(chooser);
        assertNull(listener.getSelectedColor());
        listener.actionPerformed(null);
        assertEquals(Color.GREEN, listener.getSelectedColor());
    }
}
