/*
 * Text-field colour editor ("JTextFieldColorEditor"). The field sits beside the palette trigger;
 * a colour picked in the trigger's popup becomes the editor's value and stops the owning cell
 * edit. Options: showIcon puts a swatch of the current colour on the trigger, useIconAsTrigger
 * leaves the swatch as the trigger's only content, buttonIsFocusable FALSE keeps the trigger out
 * of the focus cycle. Text is read as a name from the item's format options, "#RRGGBB",
 * "#AARRGGBB" or "r,g,b[,a]".
 */
package app.ui.editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class ColorTextEditor extends TextEditor {

    private final JPanel panel = new JPanel(new BorderLayout());

    public ColorTextEditor(final ColorCellEditor owner, ColorOptionItem item, ActionProvider resolver, Map options, ColorTriggerButton trigger) {
        super(item);
        trigger.host.item = item;
        panel.add(inputComponent, BorderLayout.CENTER);
        panel.add(trigger, BorderLayout.EAST);
        if (Boolean.TRUE.equals(options.get("JTextFieldColorEditor.showIcon"))) {
            trigger.setIcon(new Icon() {
                public void paintIcon(Component c, Graphics g, int x, int y) {
                    Object color = getValue();
                    if (color instanceof Color) {
                        g.setColor((Color) color);
                        g.fillRect(x, y, 12, 12);
                    }
                }

                public int getIconWidth() {
                    return 12;
                }

                public int getIconHeight() {
                    return 12;
                }
            });
            if (Boolean.TRUE.equals(options.get("JTextFieldColorEditor.useIconAsTrigger"))) {
                trigger.setText("");
            }
        }
        if (Boolean.FALSE.equals(options.get("JTextFieldColorEditor.buttonIsFocusable"))) {
            trigger.setFocusable(false);
        }
        trigger.host.getSelectionModel().addListDataListener(new ListDataListener() {
            public void contentsChanged(ListDataEvent e) {
                Object color = trigger.host.getSelectionModel().getSelectedItem();
                if (color != null) {
                    setValue(color);
                    ColorCellEditor.setCancelling(owner, false);
                    ColorCellEditor.stopEditing(owner);
                    owner.focusTable();
                }
            }

            public void intervalAdded(ListDataEvent e) {
            }

            public void intervalRemoved(ListDataEvent e) {
            }
        });
    }

    @Override
    public Component getComponent() {
        return panel;
    }

    static Color parseColor(String text, OptionItem item) {
        text = text.trim();
        for (Iterator it = ColorOptionItem.formatOptionsOf(item).entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            if (text.equals(String.valueOf(entry.getValue()))) {
                return (Color) entry.getKey();
            }
        }
        if (text.startsWith("#")) {
            long rgb = Long.parseLong(text.substring(1), 16);
            return text.length() > 7 ? new Color((int) rgb, true) : new Color((int) rgb);
        }
        String[] parts = text.split(",");
        return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()),
                parts.length > 3 ? Integer.parseInt(parts[3].trim()) : 255);
    }
}
