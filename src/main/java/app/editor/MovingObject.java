/*
 * Snap behaviour of one moved object for a drag offset (dx, dy); diag is the view's diagonal
 * length. getSnapDistance is Double.MAX_VALUE when nothing applies, and a clearance of exactly
 * 0.0 means the object collides.
 */
package app.editor;

import app.geom.Displacement;

public interface MovingObject {
    double getSnapDistance(double diag, double dx, double dy);

    Displacement getSnapOffset(double diag, double dx, double dy);

    boolean snapsHorizontally();

    boolean snapsVertically();

    double getClearance(double diag, double dx, double dy);
}
