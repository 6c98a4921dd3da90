/*
 * Draws the marker of a point: a small circle with a cross through it, within 10 units of the
 * point on every side.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

public final class PointMarker {
    private PointMarker() {
    }

    public static void paintMarker(Graphics2D g, double x, double y) {
        g.draw(new Ellipse2D.Double(x - 4, y - 4, 8, 8));
        g.draw(new Line2D.Double(x - 8, y, x + 8, y));
        g.draw(new Line2D.Double(x, y - 8, x, y + 8));
    }
}
