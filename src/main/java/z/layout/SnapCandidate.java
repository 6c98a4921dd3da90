/*
 * A candidate owner for a dragged edge end, with the anchor point it would give the end.
 */
package z.layout;

import z.geom.MovablePoint;

public interface SnapCandidate {
    MovablePoint getAnchor();

    Object getOwner();
}
