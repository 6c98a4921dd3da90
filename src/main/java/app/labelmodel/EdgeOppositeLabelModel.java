/*
 * Places a label on the side of its node away from the node's edges: the direction is the negated
 * sum of the unit vectors from the node's centre to the centres of its neighbours (self-loops
 * left out), straight down when that sum is zero or the model has no graph or node. The label's
 * centre moves from the node's centre along that direction until the label clears the node with
 * the gap the parameter (a Double) gives.
 */
package app.labelmodel;

import app.editor.GraphNode;
import app.editor.NodeAccessor;
import app.geom.OrientedRect;
import app.geom.Size;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.Node2;

public class EdgeOppositeLabelModel implements LabelModel {

  private final NodeAccessor graph;

  private final Node2 node;

  public EdgeOppositeLabelModel(NodeAccessor graph, Node2 node) {
    this.graph = graph;
    this.node = node;
  }

  /**
   * No gap: the label touches the node.
   */
  public Object createDefaultParameter() {
    return Double.valueOf(0);
  }

  /**
   * The gap between the node's frame and the bounds' axis-parallel rectangle.
   */
  public Object createParameter(OrientedRect bounds, GraphNode node) {
    double left = Math.min(bounds.getAnchorX(), bounds.getAnchorX() + bounds.getHeight() * bounds.getUpX());
    double top = Math.min(bounds.getAnchorY(), bounds.getAnchorY() + bounds.getHeight() * bounds.getUpY());
    double dx = Math.max(node.getX() - (left + bounds.getWidth()), left - (node.getX() + node.getWidth()));
    double dy = Math.max(node.getY() - (top + bounds.getHeight()), top - (node.getY() + node.getHeight()));
    return Double.valueOf(Math.max(0, Math.max(dx, dy)));
  }

  public OrientedRect getBounds(Size labelSize, GraphNode node, Object parameter) {
    double cx = node.getCenterX();
    double cy = node.getCenterY();
    double dx = 0;
    double dy = 0;
    if (graph != null && this.node != null) {
      for (EdgeCursor c = this.node.edges(); c.ok(); c.next()) {
        Edge e = c.edge();
        Node2 other = e.source() == this.node ? e.target() : e.source();
        if (other != this.node) {
          GraphNode view = graph.getNodeView(other);
          double vx = view.getCenterX() - cx;
          double vy = view.getCenterY() - cy;
          double length = Math.hypot(vx, vy);
          if (length > 0) {
            dx -= vx / length;
            dy -= vy / length;
          }
        }
      }
    }
    double length = Math.hypot(dx, dy);
    if (length == 0) {
      dx = 0;
      dy = 1;
    } else {
      dx /= length;
      dy /= length;
    }
    // Distance along the direction at which the label clears the node on the x or the y axis.
    double gap = ((Double) parameter).doubleValue();
    double w = labelSize.getWidth();
    double h = labelSize.getHeight();
    double tx = dx == 0 ? Double.MAX_VALUE : ((node.getWidth() + w) / 2 + gap) / Math.abs(dx);
    double ty = dy == 0 ? Double.MAX_VALUE : ((node.getHeight() + h) / 2 + gap) / Math.abs(dy);
    double t = Math.min(tx, ty);
    double x = cx + t * dx - w / 2;
    double y = cy + t * dy - h / 2;
    return new OrientedRect(x, y + h, w, h, 0, -1);
  }
}
