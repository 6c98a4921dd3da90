/*
 * Graph node that paints nothing and, when the tested point lies inside it, reports its own
 * position as the hit point; otherwise it defers to the inherited hit test.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

final class SelectableNode extends GraphNode {
	
	SelectableNode() {
	}
	
	SelectableNode(GraphNode source) {
		super(source);
	}
	
	public GraphNode createCopy(GraphNode source) {
		return new SelectableNode(source);
	}
	
	protected void paintNode(Graphics2D ctx) {
		// no paint
	}
	
	public boolean hitTest(double tx, double ty, double tw, double th, Point2D point) {
		if (containsPoint(tx, ty)) {
			// report the node position
			point.setLocation(getX(), getY());
			return true;
		} else {
			return super.hitTest(tx, ty, tw, th, point);
		}
	}
}
