/*
 * Finds the owner of an edge end. An owner is a slot on a side of the end node's box: with n the
 * edge view's slot count, each side has n+1 slots, slot i sitting at (i+1)/(n+2) of the side. The
 * end node is the target when the point's reference is the target view, else the source.
 * findOwner picks the slot nearest to a point; resolveOwner keeps a current slot owner (mode 0)
 * with its segment brought up to date, and otherwise finds the nearest slot. computeAnchor gives
 * an owner's point (the node center for the default owner), and collectCandidates lists every
 * slot of the end node with its anchor.
 */
package app.editor;

import app.geom.MouseCoords;
import graphlib.base.NodeList2;
import z.geom.LineSegment;
import z.geom.MovablePoint;
import z.layout.SnapCandidate;
import z.layout.SnapRequest;

public class SnapEngine {

    public SnapOwner getDefaultOwner() {
        return new SnapOwner(0, -1, null);
    }

    public SnapOwner findOwner(MovablePoint p, EdgeView view, GraphNode source, GraphNode target) {
        GraphNode node = endNode(p.getReference(), source, target);
        MouseCoords location = p.getLocation();
        int slots = view.getSlotCount();
        SnapOwner best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int side = 0; side < 4; side++) {
            LineSegment segment = sideSegment(node, side);
            MouseCoords s = segment.getStart();
            MouseCoords e = segment.getEnd();
            double dx = e.x - s.x;
            double dy = e.y - s.y;
            double len2 = dx * dx + dy * dy;
            double t = (len2 > 0 ? ((location.x - s.x) * dx + (location.y - s.y) * dy) / len2 : 0.5);
            int index = (int) Math.round(t * (slots + 2) - 1);
            index = Math.max(0, Math.min(slots, index));
            SnapOwner owner = new SnapOwner(index, side, segment);
            double distance = MouseCoords.distance(location, anchorPoint(node, owner, slots));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = owner;
            }
        }
        return best;
    }

    public SnapOwner resolveOwner(MovablePoint p, EdgeView view, SnapOwner current, byte mode) {
        if (mode == 0 && current != null && current.getSide() >= 0) {
            GraphNode node = endNode(p.getReference(), view.getSourceView(), view.getTargetView());
            return new SnapOwner(current.getIndex(), current.getSide(), sideSegment(node, current.getSide()));
        }
        return findOwner(p, view, view.getSourceView(), view.getTargetView());
    }

    public MovablePoint computeAnchor(Object reference, EdgeView view, GraphNode source, GraphNode target, SnapOwner owner) {
        GraphNode node = endNode(reference, source, target);
        return new MovablePoint(anchorPoint(node, owner, view.getSlotCount()), reference);
    }

    public NodeList2 collectCandidates(SnapRequest request, EdgeView view, GraphNode source, GraphNode target) {
        Object reference = request.getPosition().getReference();
        GraphNode node = endNode(reference, source, target);
        int slots = view.getSlotCount();
        NodeList2 candidates = new NodeList2();
        for (int side = 0; side < 4; side++) {
            LineSegment segment = sideSegment(node, side);
            for (int index = 0; index <= slots; index++) {
                SnapOwner owner = new SnapOwner(index, side, segment);
                candidates.add(new Candidate(owner, new MovablePoint(anchorPoint(node, owner, slots), reference)));
            }
        }
        return candidates;
    }

    private static GraphNode endNode(Object reference, GraphNode source, GraphNode target) {
        return (reference == target ? target : source);
    }

    /**
     * Side 0 runs along the top from left to right, then clockwise: right, bottom, left.
     */
    private static LineSegment sideSegment(GraphNode node, int side) {
        double x1 = node.getX();
        double y1 = node.getY();
        double x2 = x1 + node.getWidth();
        double y2 = y1 + node.getHeight();
        switch (side) {
        case 0:
            return new LineSegment(new MouseCoords(x1, y1), new MouseCoords(x2, y1));
        case 1:
            return new LineSegment(new MouseCoords(x2, y1), new MouseCoords(x2, y2));
        case 2:
            return new LineSegment(new MouseCoords(x2, y2), new MouseCoords(x1, y2));
        default:
            return new LineSegment(new MouseCoords(x1, y2), new MouseCoords(x1, y1));
        }
    }

    private static MouseCoords anchorPoint(GraphNode node, SnapOwner owner, int slots) {
        if (owner.getSide() < 0) return new MouseCoords(node.getCenterX(), node.getCenterY());
        LineSegment segment = sideSegment(node, owner.getSide());
        int index = (owner.getIndex() < 0 ? owner.getIndex() + slots + 1 : owner.getIndex());
        double t = (index + 1.0) / (slots + 2.0);
        MouseCoords s = segment.getStart();
        MouseCoords e = segment.getEnd();
        return new MouseCoords(s.x + t * (e.x - s.x), s.y + t * (e.y - s.y));
    }

    /**
     * A slot owner with its anchor.
     */
    private static final class Candidate implements SnapCandidate {
        private final SnapOwner owner;
        private final MovablePoint anchor;

        Candidate(SnapOwner owner, MovablePoint anchor) {
            this.owner = owner;
            this.anchor = anchor;
        }

        public MovablePoint getAnchor() {
            return anchor;
        }

        public Object getOwner() {
            return owner;
        }
    }
}
