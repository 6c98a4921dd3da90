/*
 * Swatch of the colour under the pointer in the palette popup; null leaves it empty.
 */
package app.ui.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

public class ColorPreview extends JComponent {

    private Color color;

    ColorPreview() {
        setPreferredSize(new Dimension(32, 16));
    }

    public void showColor(Color c) {
        color = c;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (color != null) {
            g.setColor(color);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }
}
