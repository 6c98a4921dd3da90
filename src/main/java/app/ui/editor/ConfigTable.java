/*
 * Option table of one option set: a label column and a value column with one editor row per
 * item (a ChoiceEditor for items with choices, a TextEditor otherwise). The value column is drawn
 * by a DelegatingCellRenderer that knows every item's renderer (a component item shows its own
 * component, a choice item its value's resolved text), and is edited through the row's own
 * component (a ColorCellEditor for colour items, which gets the row's value). The resolver, if
 * any, gives the choice cells and lists their texts and is handed on to colour editors. Once the
 * rows exist, the binding targets of the option set run against them: bind, every row,
 * finishBinding.
 */
package app.ui.editor;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class ConfigTable extends JTable {

    final List rows = new ArrayList<>();
    private final ActionProvider resolver;

    public ConfigTable(RoutingKeys options) {
        this(options, null);
    }

    public ConfigTable(RoutingKeys options, ActionProvider resolver) {
        this.resolver = resolver;
        DelegatingCellRenderer renderer = new DelegatingCellRenderer(getBackground());
        for (Iterator it = options.items.values().iterator(); it.hasNext(); ) {
            OptionItem item = (OptionItem) it.next();
            boolean choices = item.getAttribute(ItemProperties.CHOICES) != null;
            rows.add(choices ? new ChoiceEditor(item, resolver) : new TextEditor(item));
            renderer.registerRenderer(item, item instanceof ComponentItem ? (TableCellRenderer) (t, v, s, f, r, c) -> ((ItemRow) t.getValueAt(r, c)).getComponent()
                    : choices ? new ResolvingCellRenderer(item, resolver) : new ItemTableCellRenderer());
        }
        for (Iterator it = options.bindings.iterator(); it.hasNext(); ) {
            BindingTarget binding = (BindingTarget) it.next();
            binding.bind(null, null);
            for (int i = 0; i < rows.size(); i++) {
                binding.onItemAdded((EditorItem) rows.get(i));
            }
            binding.finishBinding();
        }
        setModel(new AbstractTableModel() {
            public int getRowCount() {
                return rows.size();
            }

            public int getColumnCount() {
                return 2;
            }

            public Object getValueAt(int row, int column) {
                ItemRow itemRow = (ItemRow) rows.get(row);
                return column == 0 ? itemRow.getLabel() : itemRow;
            }

            @Override
            public boolean isCellEditable(int row, int column) {
                ItemRow itemRow = (ItemRow) rows.get(row);
                return column == 1 && itemRow.isEnabled() && !itemRow.isReadOnly();
            }

            @Override
            public void setValueAt(Object value, int row, int column) {
                ((ItemRow) rows.get(row)).setValue(value);
            }
        });
        getColumnModel().getColumn(1).setCellRenderer(renderer);
    }

    @Override
    public TableCellEditor getCellEditor(final int row, int column) {
        final ItemRow itemRow = (ItemRow) rows.get(row);
        if (itemRow.getItemModel() instanceof ColorOptionItem) {
            return new ColorCellEditor((ColorOptionItem) itemRow.getItemModel(), resolver);
        }
        class RowEditor extends AbstractCellEditor implements TableCellEditor {
            public Object getCellEditorValue() {
                return itemRow.getValue();
            }

            public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int r, int c) {
                return itemRow.getComponent();
            }
        }
        return new RowEditor();
    }

    /**
     * Hands an editor the row's value, not the row the model holds for the renderer.
     */
    @Override
    public Component prepareEditor(TableCellEditor editor, int row, int column) {
        return editor.getTableCellEditorComponent(this, ((ItemRow) rows.get(row)).getValue(), isCellSelected(row, column), row, column);
    }

    /**
     * Renderer key of an item: its name.
     */
    public static String rendererKeyOf(OptionItem item) {
        return item.getName();
    }

    /**
     * Item attribute that may hold a TableCellRenderer of the item's own.
     */
    public static String rendererAttribute() {
        return "ConfigTable.renderer";
    }
}
