/*
 * Adapts an SvgContent to the Swing Icon contract. Its size comes from the content's bounds, and
 * painting draws the content at that size at the given position.
 */
package app.svg.model;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.net.URL;

import javax.swing.Icon;

public class SvgIcon implements Icon {
    SvgContent content;

    public SvgIcon(URL url) {
        content = new SvgContent(url);
    }

    public SvgIcon(SvgContent content) {
        this.content = content;
    }

    /**
     * Leaves content null, so size and paint calls need setContent first.
     */
    public SvgIcon() {
    }

    public int getIconHeight() {
        // Bounds are truncated toward zero, so a height of 15.9 gives 15.
        return (int) content.getBounds().getHeight();
    }

    public int getIconWidth() {
        return (int) content.getBounds().getWidth();
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        content.paint((Graphics2D) g, x, y, getIconWidth(), getIconHeight());
    }

    public SvgContent getContent() {
        return content;
    }

    public void setContent(SvgContent content) {
        this.content = content;
    }
}
