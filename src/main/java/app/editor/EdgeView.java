/*
 * Edge realizer: the path of an edge from its source port point through its bends to its target
 * port point (the centre of its target realizer until that is set), the edge labels, a line style
 * and the selection state. It paints and measures the path and gives copies of itself for copied
 * edges.
 */
package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import app.geom.MouseCoords;
import graphlib.base.Edge;
import z.geom.MovablePoint;

public class EdgeView {
    /** The edge this view belongs to; set when the editor graph creates the edge. */
    Edge edge;

    boolean selected;

    /** Bend points (Point2D) between the two ends, in path order. */
    final ArrayList bends = new ArrayList();

    private final ArrayList labels = new ArrayList();

    /** Line style; a Stroke is used for painting. */
    Object style;

    private MovablePoint sourcePort;

    /** The target port point; null until it is asked for, the path then ends at the target's centre. */
    private MovablePoint targetPort;

    public EdgeView() {
    }

    /**
     * Copies bends, selection, style and labels of the source (the edge is not copied).
     */
    protected EdgeView(EdgeView source) {
        for (int i = 0; i < source.bends.size(); i++) {
            bends.add(((Point2D) source.bends.get(i)).clone());
        }
        selected = source.selected;
        style = source.style;
        for (int i = 0; i < source.labels.size(); i++) {
            Object l = source.labels.get(i);
            // node-type labels are cloned; other label kinds cannot be copied and are shared
            labels.add(l instanceof Label ? ((Label) l).clone() : l);
        }
    }

    public EdgeView createCopy() {
        return new EdgeView(this);
    }

    public Edge getEdge() {
        return edge;
    }

    public GraphNode getSourceView() {
        return edge == null ? null : ((NodeAccessor) edge.getGraph()).getNodeView(edge.source());
    }

    public GraphNode getTargetView() {
        return edge == null ? null : ((NodeAccessor) edge.getGraph()).getNodeView(edge.target());
    }

    public int getSegmentCount() {
        return bends.size() + 1;
    }

    /**
     * The number of bend slots between the segments.
     */
    public int getSlotCount() {
        return bends.size();
    }

    /**
     * The source port point; it starts at the centre of the source realizer ((0, 0) without one)
     * and keeps the location it is moved to.
     */
    public MovablePoint getSourcePort() {
        if (sourcePort == null) {
            GraphNode s = getSourceView();
            sourcePort = new MovablePoint(s == null ? new MouseCoords() : new MouseCoords(s.getCenterX(), s.getCenterY()), this);
        }
        return sourcePort;
    }

    /**
     * The target port point; it starts at the centre of the target realizer ((0, 0) without one)
     * and keeps the location it is moved to.
     */
    public MovablePoint getTargetPort() {
        if (targetPort == null) {
            GraphNode t = getTargetView();
            targetPort = new MovablePoint(t == null ? new MouseCoords() : new MouseCoords(t.getCenterX(), t.getCenterY()), this);
        }
        return targetPort;
    }

    /**
     * The live list of bend points (Point2D), in path order.
     */
    public List getBends() {
        return bends;
    }

    public Object getStyle() {
        return style;
    }

    /**
     * The path through port, bends and target port (the target centre while it has none); empty
     * while the edge has no end views.
     */
    protected GeneralPath getPath() {
        return straightPath();
    }

    /** The straight path of getPath, also the default path calculator's result. */
    GeneralPath straightPath() {
        GeneralPath path = new GeneralPath();
        GraphNode t = getTargetView();
        if (t == null) {
            return path;
        }
        MouseCoords start = getSourcePort().getLocation();
        path.moveTo((float) start.x, (float) start.y);
        for (int i = 0; i < bends.size(); i++) {
            Point2D p = (Point2D) bends.get(i);
            path.lineTo((float) p.getX(), (float) p.getY());
        }
        MouseCoords end = pathEnd(t);
        path.lineTo((float) end.x, (float) end.y);
        return path;
    }

    /**
     * The path with its bends rounded off: each bend is the control point of a curve that ends
     * halfway to the next point. Needs a target view.
     */
    protected GeneralPath getSmoothedPath() {
        GeneralPath path = new GeneralPath();
        MouseCoords start = getSourcePort().getLocation();
        MouseCoords end = pathEnd(getTargetView());
        path.moveTo((float) start.x, (float) start.y);
        for (int i = 0; i < bends.size(); i++) {
            Point2D b = (Point2D) bends.get(i);
            Point2D next = i + 1 < bends.size() ? (Point2D) bends.get(i + 1) : new Point2D.Double(end.x, end.y);
            path.quadTo((float) b.getX(), (float) b.getY(),
                    (float) ((b.getX() + next.getX()) / 2), (float) ((b.getY() + next.getY()) / 2));
        }
        path.lineTo((float) end.x, (float) end.y);
        return path;
    }

    /** Where the path ends: the target port once one exists, else the target's centre. */
    MouseCoords pathEnd(GraphNode t) {
        return targetPort == null ? new MouseCoords(t.getCenterX(), t.getCenterY()) : targetPort.getLocation();
    }

    /**
     * Draws the path (blue when selected) in the style's stroke, then the labels.
     */
    public void paint(Graphics2D g) {
        Color oldColor = g.getColor();
        Stroke oldStroke = g.getStroke();
        if (style instanceof Stroke) {
            g.setStroke((Stroke) style);
        }
        g.setColor(selected ? Color.BLUE : Color.BLACK);
        g.draw(getPath());
        g.setStroke(oldStroke);
        g.setColor(oldColor);
        for (int i = 0; i < labels.size(); i++) {
            ((AbstractLabel) labels.get(i)).paint(g);
        }
    }

    /**
     * Grows area by the path's and labels' bounds; an area of negative width counts as empty.
     */
    public void accumulateBounds(Rectangle2D area) {
        if (getTargetView() != null) {
            include(area, getPath().getBounds2D());
        }
        for (int i = 0; i < labels.size(); i++) {
            include(area, ((AbstractLabel) labels.get(i)).getBoundingRect());
        }
    }

    static void include(Rectangle2D area, Rectangle2D r) {
        if (area.getWidth() < 0) {
            area.setFrame(r);
        } else {
            area.add(r);
        }
    }

    public int labelCount() {
        return labels.size();
    }

    public AbstractLabel getLabel(int index) {
        return (AbstractLabel) labels.get(index);
    }

    public void addLabel(AbstractLabel label) {
        labels.add(label);
    }

    public void removeLabel(AbstractLabel label) {
        labels.remove(label);
    }
}
