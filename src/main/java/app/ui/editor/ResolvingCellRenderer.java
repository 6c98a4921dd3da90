/*
 * Renders option values in both lists and tables as localized text. Each value's string is
 * appended to a key prefix, looked up through the ActionProvider and cached, and the resulting
 * text is passed to an item-aware list or table renderer. The item set through setItem controls
 * the enabled look of both renderers. Without a resolver, values are passed through unchanged.
 */
package app.ui.editor;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellRenderer;

final class ResolvingCellRenderer implements ListCellRenderer, TableCellRenderer, ItemAware {

    private ActionProvider resolver;
    private final ItemTableCellRenderer tableRenderer;
    private final ItemListCellRenderer listRenderer;
    /**
     * Maps full resource keys to display text; nothing here removes entries, so each distinct
     * value is resolved at most once.
     */
    private final Map resolvedCache;
    private final String keyPrefix;
    private EditorItem item;

    public ResolvingCellRenderer(OptionItem option, ActionProvider actionProvider) {
        resolver = actionProvider;
        tableRenderer = new ItemTableCellRenderer();
        listRenderer = new ItemListCellRenderer();
        resolvedCache = new HashMap<>();
        // For example, the value "red" is looked up under the option's key followed by
        // ".VALUE.red".
        keyPrefix = new StringBuffer().append(ResourceKeys.keyOf(option)).append(".VALUE.").toString();
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        if (value != null) {
            if (resolver != null) {
                value = resolveText(value.toString());
            }
        }
        tableRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Enabled state is set on every call because one renderer instance is reused for every
        // cell; with no item it is always enabled.
        if (item != null) {
            tableRenderer.setEnabled(item.isEnabled());
            if (OptionItem.flowFlag) {
                tableRenderer.setEnabled(true);
            }
        } else {
            tableRenderer.setEnabled(true);
        }
        return tableRenderer;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

        if (value != null) {
            if (resolver != null) {
                value = resolveText(value.toString());
            }
        }
        listRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (item != null) {
            listRenderer.setEnabled(item.isEnabled());
            if (OptionItem.flowFlag) {
                listRenderer.setEnabled(true);
            }
        } else {
            listRenderer.setEnabled(true);
        }
        return listRenderer;
    }

    private String resolveText(String text) {
        boolean flag = OptionItem.flowFlag;
        final String key = new StringBuffer().append(keyPrefix).append(text).toString();
        String resolved = (String) resolvedCache.get(key);
        // On a cache miss, the resolver's answer is cached. An answer equal to the key means no
        // translation, so the raw text is cached instead, and a null answer also caches the raw
        // text. Without a resolver nothing is cached.
        if (resolved == null) {
            if (resolver != null) {
                resolved = resolver.resolve(key);
                if (resolved != null) {
                    if (resolved.equals(key)) {
                        resolved = text; // key unchanged -> returning as is
                    }
                    resolvedCache.put(key, resolved);
                    if (!flag) {
                        return resolved;
                    }
                }
                resolvedCache.put(key, text);
                if (!flag) {
                    return text;
                }
            }
            resolved = text;
        }
        return resolved;
    }

    public void setItem(EditorItem item) {
        this.item = item;
        if (listRenderer instanceof ItemAware) {
            listRenderer.setItem(item);
        }
        if (tableRenderer instanceof ItemAware) {
            tableRenderer.setItem(item);
        }

    }

    public EditorItem getItem() {
        return item;
    }
}
