/*
 * Colour grid shown in the palette popup: the palette's colours in rows of COLUMNS cells with a
 * gap between them, the hovered cell outlined. A ColorGridMouseHandler (mouse and motion listener)
 * tracks the hover, updates the preview and tooltip, and on a click puts the colour into the
 * selection model and closes the popup. Tooltip text follows the format of the item set on it.
 */
package app.ui.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Map;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class ComboBoxHost extends JComponent {

    private static final int CELL = 16;
    private static final int GAP = 2;
    private static final int COLUMNS = 8;

    private final ColorPaletteModel palette;
    private final DefaultComboBoxModel selection = new DefaultComboBoxModel();
    private final ColorPreview preview = new ColorPreview();
    private Color hovered;
    OptionItem item;

    ComboBoxHost(ColorPaletteModel palette) {
        this.palette = palette;
        int rows = (palette.colors.length + COLUMNS - 1) / COLUMNS;
        setPreferredSize(new Dimension(COLUMNS * (CELL + GAP), rows * (CELL + GAP)));
        ColorGridMouseHandler handler = new ColorGridMouseHandler(this);
        addMouseListener(handler);
        addMouseMotionListener(handler);
    }

    public ComboBoxModel getSelectionModel() {
        return selection;
    }

    public Color colorAt(int x, int y) {
        if (x < 0 || y < 0 || x % (CELL + GAP) >= CELL || y % (CELL + GAP) >= CELL || x / (CELL + GAP) >= COLUMNS) {
            return null;
        }
        int index = y / (CELL + GAP) * COLUMNS + x / (CELL + GAP);
        return index < palette.colors.length ? palette.colors[index] : null;
    }

    public void closePopup() {
        JPopupMenu popup = (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class, this);
        if (popup != null) {
            popup.setVisible(false);
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        for (int i = 0; i < palette.colors.length; i++) {
            int x = i % COLUMNS * (CELL + GAP);
            int y = i / COLUMNS * (CELL + GAP);
            g.setColor(palette.colors[i]);
            g.fillRect(x, y, CELL, CELL);
            if (palette.colors[i].equals(hovered)) {
                g.setColor(Color.BLACK);
                g.drawRect(x, y, CELL - 1, CELL - 1);
            }
        }
    }

    static void setHoveredColor(ComboBoxHost h, Color c) {
        h.hovered = c;
    }

    static Color getHoveredColor(ComboBoxHost h) {
        return h.hovered;
    }

    static ColorPreview previewOf(ComboBoxHost h) {
        return h.preview;
    }

    static int formatModeOf(ComboBoxHost h) {
        return ColorOptionItem.formatModeOf(h.item);
    }

    static Map formatOptionsOf(ComboBoxHost h) {
        return ColorOptionItem.formatOptionsOf(h.item);
    }
}
