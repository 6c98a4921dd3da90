/*
 * Graph transformer: mirrors on the X axis (0) or the Y axis (1), rotates by an angle in degrees
 * (2), scales by a factor (3), optionally with the node sizes, or translates (4) the nodes of a
 * layout graph. Mirroring, rotating and scaling work around the centre of the nodes' bounding
 * box, so the graph stays in place. With selection only, just the nodes the SELECTED_NODES_KEY
 * data marks are moved. findBestFitRotationAngle finds the angle whose rotated bounding box fills
 * a view of the given size best.
 */
package app.algorithms.transform;

import app.editor.GraphNode;
import app.editor.NodeAccessor;
import app.layout.Layouter;
import graphlib.base.Node2;
import graphlib.base.NodeMap;

public class TransformerSettings implements Layouter {

    public static final String SELECTED_NODES_KEY = "TransformerSettings.SELECTED_NODES_KEY";

    /**
     * 0 mirrors on the X axis (negates the y offset) and 1 mirrors on the Y axis (negates the x
     * offset). 2 rotates, 3 scales, and any other value translates.
     */
    private int operation;
    private double rotationAngle;
    private double scaleFactor = 1.0;
    private boolean scaleNodeSize;
    private double translateX;
    private double translateY;
    private boolean selectionOnly;

    public TransformerSettings() {
    }

    public int getOperation() {
        return operation;
    }

    /**
     * The value must be an Integer: any other type throws ClassCastException, and null throws
     * NullPointerException.
     */
    public void setOperation(Object operation) {
        this.operation = ((Integer) operation).intValue();
    }

    public double getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(double a) {
        rotationAngle = a;
    }

    public double getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(double f) {
        scaleFactor = f;
    }

    public boolean isScaleNodeSize() {
        return scaleNodeSize;
    }

    public void setScaleNodeSize(boolean b) {
        scaleNodeSize = b;
    }

    public double getTranslateX() {
        return translateX;
    }

    public void setTranslateX(double x) {
        translateX = x;
    }

    public double getTranslateY() {
        return translateY;
    }

    public void setTranslateY(double y) {
        translateY = y;
    }

    public void setSelectionOnly(boolean b) {
        selectionOnly = b;
    }

    public static double findBestFitRotationAngle(NodeAccessor graph, int width, int height) {
        Node2[] nodes = graph.getNodeArray();
        double best = 0;
        double bestScale = -1;
        // Only whole degrees 0 to 179 are tried, because a turn of 180 more degrees gives a box of
        // the same size. Since a new best must beat the old one by more than 1e-9, a tie keeps the
        // smaller angle.
        for (int angle = 0; angle < 180; angle++) {
            double cos = Math.cos(Math.toRadians(angle));
            double sin = Math.sin(Math.toRadians(angle));
            double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
            for (int i = 0; i < nodes.length; i++) {
                GraphNode v = graph.getNodeView(nodes[i]);
                for (int c = 0; c < 4; c++) {
                    // For c = 0 to 3, bit 0 picks the left or right edge and bit 1 the top or
                    // bottom, giving the four corners of the node.
                    double px = v.getX() + (c & 1) * v.getWidth();
                    double py = v.getY() + (c >> 1) * v.getHeight();
                    double rx = px * cos - py * sin;
                    double ry = px * sin + py * cos;
                    minX = Math.min(minX, rx);
                    maxX = Math.max(maxX, rx);
                    minY = Math.min(minY, ry);
                    maxY = Math.max(maxY, ry);
                }
            }
            // The 1e-9 floor stops a division by zero for a box of zero extent. With no nodes, the
            // extent is negative infinity, so every angle scores the same and 0 is returned.
            double scale = Math.min(width / Math.max(1e-9, maxX - minX), height / Math.max(1e-9, maxY - minY));
            if (scale > bestScale + 1e-9) {
                bestScale = scale;
                best = angle;
            }
        }
        return best;
    }

    public boolean canLayout(graphlib.layout.Graph g) {
        return true;
    }

    public void doLayout(graphlib.layout.Graph g) {
        Node2[] nodes = g.getNodeArray();
        // If no provider is registered under the key, selected is null and every node is
        // transformed.
        NodeMap selected = selectionOnly ? g.getDataProvider(SELECTED_NODES_KEY) : null;
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int i = 0; i < nodes.length; i++) {
            if (selected == null || selected.getBool(nodes[i])) {
                minX = Math.min(minX, g.getCenterX(nodes[i]) - g.getWidth(nodes[i]) / 2);
                maxX = Math.max(maxX, g.getCenterX(nodes[i]) + g.getWidth(nodes[i]) / 2);
                minY = Math.min(minY, g.getCenterY(nodes[i]) - g.getHeight(nodes[i]) / 2);
                maxY = Math.max(maxY, g.getCenterY(nodes[i]) + g.getHeight(nodes[i]) / 2);
            }
        }
        // With no affected node, the bounds stay at the extremes and the centre becomes 0, but no
        // node is moved.
        double cx = (minX + maxX) / 2;
        double cy = (minY + maxY) / 2;
        double cos = Math.cos(Math.toRadians(rotationAngle));
        // A positive angle turns +x toward +y. For example, at 90 degrees an offset of (10, 0)
        // becomes (0, 10).
        double sin = Math.sin(Math.toRadians(rotationAngle));
        for (int i = 0; i < nodes.length; i++) {
            Node2 n = nodes[i];
            if (selected != null && !selected.getBool(n)) {
                continue;
            }
            double dx = g.getCenterX(n) - cx;
            double dy = g.getCenterY(n) - cy;
            switch (operation) {
            case 0:
                g.setCenter(n, cx + dx, cy - dy);
                break;
            case 1:
                g.setCenter(n, cx - dx, cy + dy);
                break;
            case 2:
                g.setCenter(n, cx + dx * cos - dy * sin, cy + dx * sin + dy * cos);
                break;
            case 3:
                // The node keeps its direction from the centre: with factor 2, a node 30 to the
                // right moves to 60. Its size changes only when scaleNodeSize is set.
                g.setCenter(n, cx + dx * scaleFactor, cy + dy * scaleFactor);
                if (scaleNodeSize) {
                    g.setSize(n, g.getWidth(n) * scaleFactor, g.getHeight(n) * scaleFactor);
                }
                break;
            default:
                // cx + dx is the node's current centre, so each node moves by exactly the
                // translation.
                g.setCenter(n, cx + dx + translateX, cy + dy + translateY);
            }
        }
    }
}
