/*
 * Handles one drag of an edge end point. start records the press point, the model's position and
 * its snap owner, and opens canvas feedback. finish snaps the end to a port or to a slot on the
 * node outline, then writes the chosen owner back to the model. cancel and reset drop the state.
 * DragContext is built from this tool, so start must run before finish. The snap search compares
 * the dragged position with candidate points against the context's snap distance and fills a
 * SnapTarget marker for feedback.
 */
package app.editor;

import z.geom.LineSegment;
import app.geom.MouseCoords;
import z.geom.MovablePoint;
import graphlib.base.Edge;
import graphlib.base.ListCursor;
import graphlib.base.NodeList2;
import z.layout.SnapCandidate;
import z.layout.SnapRequest;

class DragTool implements DragHandler
{
    private SnapEngine engine;
    private DragFeedback feedback;
    /**
     * Position object of the dragged model, taken at start; anchor keeps its location as it was at
     * that moment.
     */
    private MovablePoint position;
    /**
     * origin and target both begin as the resolved owner; finish overwrites target with the final
     * owner, while origin stays the reference that findSnapPoint resolves against.
     */
    private SnapOwner origin;
    private SnapOwner target;
    private MouseCoords anchor;

    /**
     * Press point recorded by start; clearState leaves these and anchor untouched.
     */
    private double startX, startY;

    DragTool(SnapEngine engine)
    {
        this.engine = engine;
    }

    public void start(CanvasEvent e)
    {
        startX = e.getPointX();
        startY = e.getPointY();

        EdgeDragState model = (EdgeDragState) e.getModel();

        position = model.getPosition();
        anchor = position.getLocation();

        Object snapObj = model.getOwner();

        // Falls back to the engine's default owner when the model's owner is not a SnapOwner.
        SnapOwner snapOwner = ((snapObj instanceof SnapOwner ? (SnapOwner) snapObj : engine.getDefaultOwner()));

        origin = snapOwner;
        target = snapOwner;

        EditorCanvas canvas = e.getCanvas();

        // feedback is assigned only here, and only when the canvas has feedback enabled.
        if (canvas.isFeedbackEnabled())
        {
            feedback = canvas.getFeedback();
            feedback.setView(canvas.view);
            feedback.begin(new MouseCoords(startX, startY), (EdgeDragState) e.getModel());
        }
    }

    public void finish(CanvasEvent e)
    {
        boolean guard = GraphNode.guard;

        DragContext c = new DragContext(this, e);

        if (e.isExtend())
        {
            // A self-loop drawn as a single segment snaps only to its port point; every other edge
            // searches the owner's anchor and the same-slot candidates.
            FixedPointSnapper p = (isSingleSegmentSelfLoop(((EdgeDragState) e.getModel()).getEdge()) ? findSnapPoint(c) : findSnapEdge(c));

            NodeList2 l = new NodeList2();

            // A hit makes the snapper's owner current; a miss restores the owner from before the
            // drag.
            if (p != null)
            {
                l.add(p);

                c.owner = p.getOwner();
            }

            else
            {
                c.restoreOwner();

                if (guard)
                {
                    l.add(p);

                    c.owner = p.getOwner();
                }
            }

            MouseCoords moved = c.computeLocation(l);

            MovablePoint startPosition = c.getStartPosition();

            double z = c.getZoom();

            // The movement threshold shrinks once zoom passes 1: zoom 0.5 gives 0.1, zoom 2 gives
            // 0.05, so small moves still count at high zoom.
            double thres = (z < 1.0 ? 0.1 : 0.1 / z);

            // Only a move beyond the threshold updates the position and asks the engine for a
            // fresh owner from the edge view's source and target; a smaller move keeps the owner
            // chosen above.
            if (MouseCoords.distance(startPosition.getLocation(), moved) > thres)
            {
                EdgeView edgeView = c.state.getEdgeView();

                c.position.setLocation(moved);

                c.owner = c.engine.findOwner(c.position, edgeView, edgeView.getSourceView(), edgeView.getTargetView());

                if (guard)
                {
                    if (feedback != null) feedback.end();

                    c.restoreOwner();
                }
            }
        }

        else
        {
            // Without the extend flag no snapping happens: feedback, if it was opened, ends and the
            // original owner comes back.
            if (feedback != null) feedback.end();

            c.restoreOwner();
        }

        // Stores the final owner so getTarget reports it after finish.
        target = c.owner;

        // Apply the final snap owner to the model before finishing
        c.state.setOwner(c.owner);
    }

    /**
     * True only for a self-loop whose view has exactly one segment.
     */
    private boolean isSingleSegmentSelfLoop(Edge e)
    {
        EdgeView s = ((NodeAccessor) e.getGraph()).getEdgeView(e);

        return (e.isSelfLoop() && (s.getSegmentCount() == 1));
    }

    public void cancel(CanvasEvent e)
    {
        clearState();
    }

    public void reset()
    {
        clearState();
    }

    /**
     * Nulls the feedback, position and both owners; the engine, startX, startY and anchor keep
     * their last values, so the tool can run the next drag.
     */
    private void clearState()
    {
        feedback = null;

        position = null;

        origin = null;
        target = null;
    }

    /**
     * Snaps to the edge view's port point only when the dragged position is strictly inside the
     * snap distance. With a threshold of 10, a distance of 6 snaps, but a distance of exactly 10
     * returns null. The marker shows only that one point.
     */
    private FixedPointSnapper findSnapPoint(DragContext c)
    {
        double threshold = c.getSnapDistance();

        SnapEngine engine = c.engine;

        MovablePoint source = c.position;

        EdgeView edgeView = c.state.getEdgeView();

        SnapOwner bestOwner = engine.resolveOwner(source, edgeView, origin, (byte) 0);

        MouseCoords destPoint = edgeView.getSourcePort().getLocation();

        MouseCoords sourcePoint = source.getLocation();

        if (MouseCoords.distance(sourcePoint, destPoint) < threshold)
        {
            SnapTarget snapTarget = new SnapTarget();

            snapTarget.addPoint(destPoint);
            snapTarget.setMarkerStyle(c.markerStyle);

            return new FixedPointSnapper(bestOwner, destPoint, snapTarget);
        }

        else return null;

    }

    /**
     * Resolves the best owner from the context's initial owner and computes its anchor point0. If
     * the dragged position is strictly inside the snap distance of point0, it picks the nearest
     * candidate that shares the best owner's slot and side. Without such a candidate it keeps the
     * best owner at point0. Outside the distance it returns null.
     */
    private FixedPointSnapper findSnapEdge(DragContext c)
    {
        boolean guard = GraphNode.guard;

        double threshold = c.getSnapDistance();

        SnapEngine engine = c.engine;

        SnapOwner activeOwner = c.initialOwner;

        MovablePoint source = c.position;

        EdgeDragState model = c.state;

        EdgeView edgeView = model.getEdgeView();

        GraphNode sourceView = edgeView.getSourceView();

        GraphNode targetView = edgeView.getTargetView();

        SnapOwner bestOwner = engine.resolveOwner(source, edgeView, activeOwner, (byte) 0);

        MouseCoords point0 = engine.computeAnchor(source.getReference(), edgeView, sourceView, targetView, bestOwner).getLocation();

        LineSegment bestSegment = bestOwner.getSegment();

        SnapTarget snapTarget = null;

        // The marker becomes a line along the owner's segment; with no segment snapTarget stays
        // null and no candidate can match below.
        if (bestSegment != null)
        {
            MouseCoords s0 = bestSegment.getStart();
            MouseCoords s1 = bestSegment.getEnd();

            snapTarget = new SnapTarget(s0.getX(), s0.getY(), s1.getX(), s1.getY());
            snapTarget.setMarkerStyle(c.markerStyle);
        }

        MouseCoords sourcePoint = source.getLocation();

        if (MouseCoords.distance(sourcePoint, point0) < threshold)
        {
            SnapRequest request = new SnapRequest();

            request.setOwner(bestOwner);
            request.setEngine(engine);
            request.setPosition(source);
            request.setContext(model.getContext());

            NodeList2 list = engine.collectCandidates(request, edgeView, sourceView, targetView);

            // Candidates must come closer than half the snap distance: with a threshold of 8, only
            // anchors under 4 from point0 qualify.
            double distance = threshold * 0.5D;

            SnapCandidate match = null;

            if ((list != null) && (!list.isEmpty()))
            {
                // Slot count plus one, which sameSlot adds to negative indexes to make them
                // comparable with positive ones.
                int anchorCount = (edgeView.getSlotCount() + 1);

                ListCursor cursor = list.cursor();

                while (cursor.ok())
                {
                    SnapCandidate candidate = (SnapCandidate) cursor.current();

                    MouseCoords candidatePoint = candidate.getAnchor().getLocation();

                    if (guard) return new FixedPointSnapper(bestOwner, point0, snapTarget);

                    if ((snapTarget != null) && (sameSlot(bestOwner, candidate.getOwner(), anchorCount)))
                    {
                        // Every same-slot candidate is drawn on the marker, not just the winner.
                        snapTarget.addPoint(candidatePoint);

                        double value = MouseCoords.distance(candidatePoint, point0);

                        if (value < distance)
                        {
                            distance = value;

                            match = candidate;
                        }

                    }

                    cursor.next();

                    if (guard) break;

                }

            }

            if (match != null)
                return new FixedPointSnapper((SnapOwner) match.getOwner(), match.getAnchor().getLocation(), snapTarget);

            else return new FixedPointSnapper(bestOwner, point0, snapTarget);

        }

        return null;
    }

    /**
     * Owners match when their indexes agree after shifting a negative index by anchorCount, and
     * their sides are equal. With anchorCount 4, index -1 resolves to 3 and matches index 3. Both
     * arguments must be SnapOwner, or the casts throw ClassCastException.
     */
    private static boolean sameSlot(Object nSource, Object nTarget, int anchorCount)
    {
        SnapOwner owner1 = (SnapOwner) nSource;
        SnapOwner owner2 = (SnapOwner) nTarget;

        int idx1 = owner1.getIndex();
        int idx2 = owner2.getIndex();

        int resolved1 = (idx1 < 0 ? idx1 + anchorCount : idx1);
        int resolved2 = (idx2 < 0 ? idx2 + anchorCount : idx2);

        return (resolved1 == resolved2) && (owner1.getSide() == owner2.getSide());
    }

    /**
     * Static read accessors for package code; each returns whatever start, finish or clearState
     * last stored.
     */
    static double getStartX(DragTool tool)
    {
        return tool.startX;
    }

    static double getStartY(DragTool tool)
    {
        return tool.startY;
    }

    static MouseCoords getAnchor(DragTool tool)
    {
        return tool.anchor;
    }

    static SnapEngine getEngine(DragTool tool)
    {
        return tool.engine;
    }

    static SnapOwner getTarget(DragTool tool)
    {
        return tool.target;
    }

    static SnapOwner getOrigin(DragTool tool)
    {
        return tool.origin;
    }

    static DragFeedback getFeedback(DragTool tool)
    {
        return tool.feedback;
    }

    static MovablePoint getPosition(DragTool tool)
    {
        return tool.position;
    }

}
