/*
 * Base of the point snapping strategies. snapPoint moves a destination point and tells in which
 * directions it snapped (0 none, 1 x, 2 y, 3 both); detectBlockers tells whether something blocks
 * a destination. createOverlay hands out the overlay given at construction, or an empty one.
 */
package app.editor;

import app.geom.MouseCoords;
import java.awt.geom.Point2D;

public abstract class PointSnapStrategy {
    private final double snapDistance;
    private final Overlay overlay;

    public PointSnapStrategy(double snapDistance) {
        this(snapDistance, null);
    }

    public PointSnapStrategy(double snapDistance, Overlay overlay) {
        this.snapDistance = snapDistance;
        this.overlay = overlay;
    }

    public abstract byte snapPoint(MouseCoords mouse, Point2D.Double destinationPoint, byte proposedOrientation);

    public abstract boolean detectBlockers(MouseCoords mouse, MouseCoords destinationPoint, byte proposedOrientation);

    public Overlay createOverlay(EditMode editMode, MouseCoords lastPoint) {
        return (overlay != null ? overlay : new EmptyOverlay());
    }

    /**
     * The attraction radius this strategy was created with.
     */
    public double getSnapDistance() {
        return snapDistance;
    }
}
