/*
 * Shows where a PointSnapper's move is blocked: while the snapper's last blocker check found
 * colliding objects, a red line runs from its reference point to lastPoint, with a marker at
 * lastPoint. Without collisions it paints nothing and covers no area.
 */
package app.editor;

import app.geom.MouseCoords;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

public class CollisionOverlay implements Overlay {
    private final PointSnapper snapper;
    private final MouseCoords lastPoint;

    public CollisionOverlay(PointSnapper snapper, MouseCoords lastPoint) {
        this.snapper = snapper;
        this.lastPoint = lastPoint;
    }

    public void paint(Graphics2D g) {
        if (PointSnapper.getCollidingObjects(snapper).isEmpty()) return;
        MouseCoords point = PointSnapper.getPoint(snapper);
        Color color = g.getColor();
        g.setColor(Color.RED);
        g.draw(new Line2D.Double(point.x, point.y, lastPoint.x, lastPoint.y));
        PointMarker.paintMarker(g, lastPoint.x, lastPoint.y);
        g.setColor(color);
    }

    /**
     * The line's box padded by the marker's reach of 10.
     */
    public Rectangle getBounds() {
        if (PointSnapper.getCollidingObjects(snapper).isEmpty()) return new Rectangle(0, 0, -1, -1);
        MouseCoords point = PointSnapper.getPoint(snapper);
        Rectangle bounds = new Rectangle();
        bounds.setFrameFromDiagonal(point.x, point.y, lastPoint.x, lastPoint.y);
        bounds.grow(10, 10);
        return bounds;
    }
}
