/*
 * Node realizer: keeps a node's frame (x, y, width, height) in one live rectangle, its selection
 * and moving state and its labels, and paints, hit-tests and measures the node. It knows the graph
 * node it stands for, gives copies of itself for copied nodes, and writes its state to object
 * streams. While moved by a drag offset it snaps to, and must keep clear of, the other nodes of its
 * editor graph that are not moving.
 */
package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.geom.Displacement;
import graphlib.base.ChildIterator;
import graphlib.base.Graph;
import graphlib.base.Node2;
import z.event.Selectable;

public abstract class GraphNode implements Selectable, MovingObject {
    /** Opaque flag: stays false. */
    public static boolean guard;
    /** Opaque flag: stays false. */
    public static boolean DEBUG;

    /** The node's frame; getLayout hands it out, so setting its frame moves the node. */
    final Rectangle2D.Double frame = new Rectangle2D.Double(0, 0, 30, 30);

    boolean selected;

    private boolean moving;

    private final ArrayList labels = new ArrayList();

    private Node2 node;

    public GraphNode() {
    }

    /**
     * Copies geometry, selection and (cloned) labels of the source.
     */
    public GraphNode(GraphNode source) {
        frame.setFrame(source.frame);
        selected = source.selected;
        for (int i = 0; i < source.labels.size(); i++) {
            addLabel((Label) ((Label) source.labels.get(i)).clone());
        }
    }

    public abstract GraphNode createCopy(GraphNode source);

    public GraphNode createCopy() {
        return createCopy(this);
    }

    public Node2 getNode() {
        return node;
    }

    public void setNode(Node2 node) {
        this.node = node;
    }

    /**
     * The realizer a copied node gets: a fresh copy of this one.
     */
    public GraphNode getTemplate() {
        return createCopy();
    }

    /**
     * The node's descriptive data: the text of its first label.
     */
    public Object getInfo() {
        return labelText();
    }

    public double getX() {
        return frame.x;
    }

    public double getY() {
        return frame.y;
    }

    public double getWidth() {
        return frame.width;
    }

    public double getHeight() {
        return frame.height;
    }

    public double getCenterX() {
        return frame.x + frame.width / 2;
    }

    public double getCenterY() {
        return frame.y + frame.height / 2;
    }

    public void setWidth(double w) {
        frame.width = w;
    }

    public void setSize(double w, double h) {
        frame.width = w;
        frame.height = h;
    }

    public Rectangle2D getLayout() {
        return frame;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isMoving() {
        return moving;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    /**
     * The node views of this node's editor graph that are not moving, other than this one.
     */
    private List fixedNodes() {
        List fixed = new ArrayList();
        Graph g = node == null ? null : node.getGraph();
        if (g instanceof NodeAccessor) {
            for (ChildIterator it = g.nodes(); it.ok(); it.next()) {
                GraphNode view = ((NodeAccessor) g).getNodeView(it.node());
                if (view != null && view != this && !view.isMoving()) fixed.add(view);
            }
        }
        return fixed;
    }

    /**
     * Moved by (dx, dy), the shift per axis that lines this node's center up with the nearest
     * center of a fixed node no farther than diag away; Double.MAX_VALUE on an axis without one.
     */
    public Displacement getSnapOffset(double diag, double dx, double dy) {
        double ox = Double.MAX_VALUE, oy = Double.MAX_VALUE;
        List fixed = fixedNodes();
        for (int i = 0; i < fixed.size(); i++) {
            GraphNode other = (GraphNode) fixed.get(i);
            double sx = other.getCenterX() - getCenterX() - dx, sy = other.getCenterY() - getCenterY() - dy;
            if (Math.hypot(sx, sy) > diag) continue;
            if (Math.abs(sx) < Math.abs(ox)) ox = sx;
            if (Math.abs(sy) < Math.abs(oy)) oy = sy;
        }
        return new Displacement(ox, oy);
    }

    /**
     * The smaller of the two shifts of getSnapOffset.
     */
    public double getSnapDistance(double diag, double dx, double dy) {
        Displacement d = getSnapOffset(diag, dx, dy);
        return Math.min(Math.abs(d.getX()), Math.abs(d.getY()));
    }

    public boolean snapsHorizontally() {
        return true;
    }

    public boolean snapsVertically() {
        return true;
    }

    /**
     * Moved by (dx, dy), the distance from this node's frame to the nearest frame of a fixed node:
     * 0.0 where they touch or overlap, Double.MAX_VALUE without fixed nodes.
     */
    public double getClearance(double diag, double dx, double dy) {
        double clearance = Double.MAX_VALUE;
        List fixed = fixedNodes();
        for (int i = 0; i < fixed.size(); i++) {
            Rectangle2D o = ((GraphNode) fixed.get(i)).frame;
            double gx = Math.max(0, Math.max(o.getX() - frame.getMaxX() - dx, frame.x + dx - o.getMaxX()));
            double gy = Math.max(0, Math.max(o.getY() - frame.getMaxY() - dy, frame.y + dy - o.getMaxY()));
            clearance = Math.min(clearance, Math.hypot(gx, gy));
        }
        return clearance;
    }

    public boolean containsPoint(double x, double y) {
        return x >= frame.x && y >= frame.y && x <= frame.x + frame.width && y <= frame.y + frame.height;
    }

    /**
     * When (x, y) lies inside and (ux, uy) outside, stores in result the point where the segment
     * between them crosses the border and returns true; otherwise returns false.
     */
    public boolean hitTest(double x, double y, double ux, double uy, Point2D result) {
        if (!containsPoint(x, y) || containsPoint(ux, uy)) {
            return false;
        }
        double ix = x, iy = y, ox = ux, oy = uy;
        // bisect until the inner and outer point are closer than a hundredth
        while (Math.abs(ox - ix) + Math.abs(oy - iy) > 0.01) {
            double mx = (ix + ox) / 2, my = (iy + oy) / 2;
            if (containsPoint(mx, my)) {
                ix = mx;
                iy = my;
            } else {
                ox = mx;
                oy = my;
            }
        }
        result.setLocation(ix, iy);
        return true;
    }

    /**
     * Paints the whole node; paintNode does the drawing steps.
     */
    public void paint(Graphics2D g) {
        paintNode(g);
    }

    /**
     * Draws the frame, then the selection decoration when selected, then the labels.
     */
    protected void paintNode(Graphics2D g) {
        Color old = g.getColor();
        g.setColor(Color.WHITE);
        g.fill(frame);
        g.setColor(Color.BLACK);
        g.draw(frame);
        g.setColor(old);
        if (isSelected()) {
            paintSelection(g);
        }
        paintText(g);
    }

    /**
     * Draws a small handle on each corner of the frame.
     */
    public void paintSelection(Graphics2D g) {
        Color old = g.getColor();
        g.setColor(Color.BLUE);
        double[] xs = {frame.x, frame.x + frame.width};
        double[] ys = {frame.y, frame.y + frame.height};
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                g.fill(new Rectangle2D.Double(xs[i] - 2, ys[j] - 2, 5, 5));
            }
        }
        g.setColor(old);
    }

    public void paintText(Graphics2D g) {
        for (int i = 0; i < labels.size(); i++) {
            ((Label) labels.get(i)).paint(g);
        }
    }

    /**
     * Grows area by the frame and the labels' bounds; an area of negative width counts as empty.
     */
    public void accumulateBounds(Rectangle2D area) {
        EdgeView.include(area, frame);
        for (int i = 0; i < labels.size(); i++) {
            ((Label) labels.get(i)).includeBounds(area);
        }
    }

    public int labelCount() {
        return labels.size();
    }

    public String labelText() {
        return labels.isEmpty() ? "" : ((Label) labels.get(0)).getLabelText();
    }

    /**
     * The first label; a node without labels gets a new empty one.
     */
    public Label getLabel() {
        if (labels.isEmpty()) {
            addLabel(new Label());
        }
        return (Label) labels.get(0);
    }

    public Label getLabel(int index) {
        return (Label) labels.get(index);
    }

    public void addLabel(Label label) {
        labels.add(label);
        label.setHost(this);
    }

    public void removeLabel(Label label) {
        if (labels.remove(label) && label.host == this) {
            label.host = null;
        }
    }

    /**
     * Passes a label change on to the editor graph of this node, which updates its views.
     */
    public void labelChanged(Label label) {
        Graph g = node == null ? null : node.getGraph();
        if (g instanceof NodeAccessor) {
            ((NodeAccessor) g).updateLabel(label);
        }
    }

    /**
     * Writes the frame, the selection and the labels.
     */
    public void write(ObjectOutputStream out) throws IOException {
        out.writeDouble(frame.x);
        out.writeDouble(frame.y);
        out.writeDouble(frame.width);
        out.writeDouble(frame.height);
        out.writeBoolean(selected);
        out.writeInt(labels.size());
        for (int i = 0; i < labels.size(); i++) {
            ((Label) labels.get(i)).writeObject(out);
        }
    }

    /**
     * Reads what write wrote; the labels read replace the current ones.
     */
    public void read(ObjectInputStream in) throws IOException, ClassNotFoundException {
        frame.setFrame(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
        selected = in.readBoolean();
        while (!labels.isEmpty()) {
            removeLabel((Label) labels.get(0));
        }
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            Label label = new Label();
            label.readObject(in);
            addLabel(label);
        }
    }
}
