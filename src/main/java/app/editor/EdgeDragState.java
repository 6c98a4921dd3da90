/*
 * Canvas model of a dragged edge end: the edge, the dragged point (whose reference is the end's
 * node view) and the end's current owner. The edge view and the context are looked up through
 * the edge's graph.
 */
package app.editor;

import graphlib.base.Edge;
import z.geom.MovablePoint;

public class EdgeDragState extends CanvasModel {
    private final Edge edge;
    private final MovablePoint position;
    private Object owner;

    public EdgeDragState(Edge edge, MovablePoint position, Object owner) {
        this.edge = edge;
        this.position = position;
        this.owner = owner;
    }

    public MovablePoint getPosition() {
        return position;
    }

    public Object getOwner() {
        return owner;
    }

    public void setOwner(SnapOwner owner) {
        this.owner = owner;
    }

    public Edge getEdge() {
        return edge;
    }

    public EdgeView getEdgeView() {
        return ((NodeAccessor) edge.getGraph()).getEdgeView(edge);
    }

    /**
     * The graph the edge belongs to.
     */
    public Object getContext() {
        return edge.getGraph();
    }
}
