/*
 * Owner parameter of an edge end: a slot on one side of a node's outline, given by the slot index
 * (negative counts back from the last slot), the side (0 top, 1 right, 2 bottom, 3 left; negative
 * means the node center) and the side's segment (null for the center).
 */
package app.editor;

import z.geom.LineSegment;

public class SnapOwner {
    private final int index;
    private final int side;
    private final LineSegment segment;

    public SnapOwner(int index, int side, LineSegment segment) {
        this.index = index;
        this.side = side;
        this.segment = segment;
    }

    public LineSegment getSegment() {
        return segment;
    }

    public int getIndex() {
        return index;
    }

    public int getSide() {
        return side;
    }
}
