/*
 * 16 by 16 icon that draws a filled black antialiased triangle on a white square; the direction
 * value sets which way the triangle points.
 */
package app.editor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.Icon;

class DirectionIcon implements Icon
{
    private final IconHost host;

    private final byte direction;

    DirectionIcon(IconHost nHost, byte direction)
    {
        this.host = nHost;

        this.direction = direction;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        boolean guard = GraphNode.guard;

        // Draws on a copy of the Graphics so the colour and antialiasing hint do not reach the
        // caller; the copy is disposed after filling.
        Graphics dup = g.create();

        dup.setColor(Color.white);

        // The white square starts at x+1, y+1 and spans 14 pixels, leaving a one-pixel margin
        // inside the 16-pixel icon.
        dup.fillRect(x + 1, y + 1, 14, 14);

        dup.setColor(Color.black);

        ((Graphics2D) dup).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        Polygon arrow = new Polygon();

        switch (this.direction)
        {
            // Any value other than 2, 4 or 8 gives an upward triangle with its tip at x+8, y+2.
            default:
                arrow.addPoint(x + 4, y + 12);
                arrow.addPoint(x + 12, y + 12);
                arrow.addPoint(x + 8, y + 2);

                // When GraphNode.guard is clear, each case fills and breaks; when it is set,
                // control falls into the next case, which adds its points to the same polygon.
                if (!guard)
                {
                    dup.fillPolygon(arrow);

                    dup.dispose();

                    break;
                }

            // Direction 4 points right, tip at x+14, y+8.
            case 4:
                arrow.addPoint(x + 4, y + 4);
                arrow.addPoint(x + 4, y + 12);
                arrow.addPoint(x + 14, y + 8);

                if (!guard)
                {
                    dup.fillPolygon(arrow);

                    dup.dispose();

                    break;
                }

            // Direction 2 points down, tip at x+8, y+14.
            case 2:
                arrow.addPoint(x + 4, y + 4);
                arrow.addPoint(x + 12, y + 4);
                arrow.addPoint(x + 8, y + 14);

                if (!guard)
                {
                    dup.fillPolygon(arrow);

                    dup.dispose();

                    break;
                }

            // Direction 8 points left, tip at x+2, y+8; this last case always fills and disposes.
            case 8:
                arrow.addPoint(x + 12, y + 4);
                arrow.addPoint(x + 12, y + 12);
                arrow.addPoint(x + 2, y + 8);

                dup.fillPolygon(arrow);

                dup.dispose();
        }

    }

    public int getIconWidth()
    {
        return 16;
    }

    public int getIconHeight()
    {
        return 16;
    }

}
