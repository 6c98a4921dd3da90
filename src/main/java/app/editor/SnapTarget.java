/*
 * Feedback marker of a snap: a set of points, optionally on a line. Marker style 0 draws each
 * point as a PointMarker, any other style as a filled dot; both stay within 10 of the point.
 */
package app.editor;

import app.geom.MouseCoords;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

public class SnapTarget implements Overlay {
    private final Line2D line;
    private final List points = new ArrayList();
    private byte markerStyle;

    public SnapTarget() {
        line = null;
    }

    public SnapTarget(double x1, double y1, double x2, double y2) {
        line = new Line2D.Double(x1, y1, x2, y2);
    }

    public void addPoint(MouseCoords p) {
        points.add(p);
    }

    public void setMarkerStyle(byte style) {
        markerStyle = style;
    }

    public void paint(Graphics2D g) {
        if (line != null) g.draw(line);
        for (int i = 0; i < points.size(); i++) {
            MouseCoords p = (MouseCoords) points.get(i);
            if (markerStyle == 0) {
                PointMarker.paintMarker(g, p.x, p.y);
            } else {
                g.fill(new Ellipse2D.Double(p.x - 3, p.y - 3, 6, 6));
            }
        }
    }

    /**
     * The line and the points, padded by the marker reach of 10; empty when there is neither.
     */
    public Rectangle getBounds() {
        Rectangle2D area = (line != null ? line.getBounds2D() : null);
        for (int i = 0; i < points.size(); i++) {
            MouseCoords p = (MouseCoords) points.get(i);
            if (area == null) area = new Rectangle2D.Double(p.x, p.y, 0, 0);
            else area.add(p.x, p.y);
        }
        if (area == null) return new Rectangle(0, 0, -1, -1);
        Rectangle bounds = area.getBounds();
        bounds.grow(10, 10);
        return bounds;
    }
}
