/*
 * Renders option table cells by choosing a renderer per row. Container rows get a blank cell, and
 * item rows use the renderer registered under their model's renderer key. Null values, or rows
 * with no key or no registered renderer, fall back to a plain DefaultTableCellRenderer.
 * registerRenderer fills the key-to-renderer map and clearRenderers empties it, so lookups only
 * see renderers registered since the last clear.
 */
package app.ui.editor;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

final class DelegatingCellRenderer implements TableCellRenderer {

    /**
     * Unselected background for read-only item rows, shown through altBlankRenderer.
     */
    private static final Color emptyBackground = UiColors.emptyCellBackground();
    final DefaultTableCellRenderer defaultRenderer = new DefaultTableCellRenderer();
    final DefaultTableCellRenderer blankRenderer = new DefaultTableCellRenderer();
    final DefaultTableCellRenderer altBlankRenderer = new DefaultTableCellRenderer();
    final Map renderersByKey;

    public DelegatingCellRenderer(Color alternateBackground) {
        blankRenderer.setText("");
        blankRenderer.setIcon(null);
        blankRenderer.setBackground(alternateBackground);

        altBlankRenderer.setText("");
        altBlankRenderer.setIcon(null);
        altBlankRenderer.setBackground(emptyBackground);

        renderersByKey = new HashMap<>();
    }

    /**
     * Registers the renderer for the item (keyed by its name); a renderer given by the item's
     * own attribute takes precedence.
     */
    public void registerRenderer(OptionItem item, TableCellRenderer renderer) {
        // Entries are keyed by this string, so a later registration for the same key replaces the
        // earlier one.
        final String type = ConfigTable.rendererKeyOf(item);

        final Object result = item.getAttribute(ConfigTable.rendererAttribute());
        if (result instanceof TableCellRenderer) {
            renderersByKey.put(type, result);
            if (!OptionItem.flowFlag) {
                return;
            }
        }
        if (renderer != null) {
            renderersByKey.put(type, renderer);
        }
    }

    public void clearRenderers() {
        renderersByKey.clear();
    }

    public Component getTableCellRendererComponent(final JTable table, Object value, final boolean isSelected, boolean hasFocus, final int row, final int column) {
        if (value != null) {
            // Non-null values never draw a focus border; null values keep the table's hasFocus.
            hasFocus = false;
            // A non-null value must be an EditableItem, and a non-container one must also be an
            // ItemRow, or the casts throw ClassCastException.
            EditableItem editable = (EditableItem) value;
            if (editable.isContainer()) {
                blankRenderer.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
                if (!isSelected) {
                    // Unselected container rows are painted in the table's grid color; selected
                    // ones keep the selection background set by the call above.
                    blankRenderer.setBackground(table.getGridColor());
                }
                return blankRenderer;
            }
            final ItemRow itemRow = (ItemRow) editable;
            final String name = ConfigTable.rendererKeyOf(itemRow.getItemModel());
            if (name != null) {
                final TableCellRenderer renderer = (TableCellRenderer) renderersByKey.get(name);
                if (renderer != null) {
                    // An ItemAware renderer is given the row first; unless OptionItem.flowFlag is
                    // set, it then renders the value even for read-only rows.
                    if (renderer instanceof ItemAware) {
                        ((ItemAware) renderer).setItem(itemRow);
                        if (!OptionItem.flowFlag) {
                            return renderer.getTableCellRendererComponent(table, itemRow.getValue(), isSelected, hasFocus, row, column);
                        }
                    }
                    // Read-only rows show an empty cell instead of their value, in the selection
                    // color when selected.
                    if (itemRow.isReadOnly()) {
                        Color background = isSelected ? table.getSelectionBackground() : emptyBackground;
                        altBlankRenderer.setBackground(background);
                        return altBlankRenderer;
                    }
                    return renderer.getTableCellRendererComponent(table, itemRow.getValue(), isSelected, hasFocus, row, column);
                }
            }
        }

        return defaultRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
