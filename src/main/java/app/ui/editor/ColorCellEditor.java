/*
 * Table cell editor for color options. The constructor builds a text-field color editor with a
 * palette trigger button. Each edit session records the table (weakly), the row and the column
 * before loading the cell value into that inner editor, and the committed value is whatever the
 * inner editor holds. A cancelling flag, set from outside through setCancelling, makes
 * stopCellEditing refuse until cancelCellEditing clears it. The static accessors let other classes
 * in the package, such as the trigger listener, reach this state.
 */
package app.ui.editor;

import java.awt.Color;
import java.awt.Component;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

class ColorCellEditor extends AbstractCellEditor implements TableCellEditor {

    private final TextEditor textEditor;
    /**
     * Held weakly so the editor does not keep a discarded table reachable; it starts empty, so
     * focusTable does nothing before the first edit session.
     */
    private WeakReference tableRef = new WeakReference<>(null);
    private int row;
    private int column;
    private boolean cancelling;

    ColorCellEditor(final ColorOptionItem item, ActionProvider resolver) {
        // One palette model is shared by the options map and the trigger button, so both work from
        // the same colors.
        final ColorPaletteModel palette = ColorPalettes.forItem(item);

        final Map options = new HashMap<>();
        options.put(ColorEditorKeys.PALETTE_MODEL, palette);
        if (Boolean.TRUE.equals(item.getAttribute(ColorOptionItem.ATTRIBUTE_USE_ICON_AS_TRIGGER))) {
            options.put("JTextFieldColorEditor.useIconAsTrigger", Boolean.TRUE);
        }
        final ColorTriggerButton trigger = new ColorTriggerButton(palette, false);
        ButtonStyles.configure(trigger);

        trigger.addActionListener(new ColorTriggerListener(this));
        options.put("JTextFieldColorEditor.buttonIsFocusable", Boolean.FALSE);
        options.put("JTextFieldColorEditor.showIcon", Boolean.TRUE);
        textEditor = new ColorTextEditor(this, item, resolver, options, trigger);
    }

    static String formatColor(Color color, OptionItem item) {
        return ColorPaletteModel.toText(color, ColorOptionItem.formatModeOf(item), ColorOptionItem.formatOptionsOf(item));
    }

    void focusTable() {
        JTable table = (JTable) tableRef.get();
        if (table != null && !table.hasFocus()) {
            table.requestFocus();
        }
    }

    public Object getCellEditorValue() {
        return textEditor.getValue();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int r, int c) {
        tableRef = new WeakReference<>(table); // needed for proper focusing
        row = r;
        column = c;
        textEditor.setValue(value);
        if (shouldSelectTextOnFocus()) {
            // Assumes the inner input component is a JTextField; any other type throws
            // ClassCastException here.
            JTextField inner = (JTextField) (textEditor.inputComponent);
            if (inner.isEditable()) {
                inner.selectAll();
            }
        }
        table.repaint(table.getCellRect(r, c, false));
        return textEditor.getComponent();
    }

    private boolean shouldSelectTextOnFocus() {
        final OptionItem item = textEditor.wrapped();
        return item != null && Boolean.TRUE.equals(item.getAttribute(EditorItem.SELECT_TEXT_ON_FOCUS));
    }

    @Override
    public boolean stopCellEditing() {
        // While cancelling is set, stop requests return false and the short-circuit keeps
        // super.stopCellEditing from firing editingStopped.
        return !cancelling && super.stopCellEditing();
    }

    @Override
    public void cancelCellEditing() {
        // The flag is cleared before the cancel fires, so later stop requests work again.
        cancelling = false;
        super.cancelCellEditing();
    }

    //Fire editingStopped event.
    static void stopEditing(ColorCellEditor editor) {
        editor.fireEditingStopped();
    }

    /**
     * Returns the value it was given, so a caller can set the flag inside a condition.
     */
    static boolean setCancelling(ColorCellEditor editor, boolean cancelling) {
        editor.cancelling = cancelling;
        return cancelling;
    }

    static WeakReference tableRefOf(ColorCellEditor editor) {
        return editor.tableRef;
    }

    static int rowOf(ColorCellEditor editor) {
        return editor.row;
    }

    static int columnOf(ColorCellEditor editor) {
        return editor.column;
    }
}
