/*
 * Contour of a subtree: left and right lists of ContourPoint going down the subtree (kept by
 * reference, so contours may share them) and the subtree's X offset from its parent.
 */
package treelayout;

import graphlib.base.Node2;
import graphlib.base.NodeList2;

class Contour {
	NodeList2 left;
	NodeList2 right;
	double offset;

	/**
	 * Contour of a single node: one point of half its width on each side.
	 */
	Contour(TreeLayout layout, Node2 leaf) {
		double halfWidth = TreeLayout.getGraph(layout).getWidth(leaf) / 2.0;
		left = new NodeList2();
		left.add(new ContourPoint(halfWidth, 0));
		right = new NodeList2();
		right.add(new ContourPoint(halfWidth, 0));
	}

	Contour(TreeLayout layout, NodeList2 left, NodeList2 right, double offset) {
		this.left = left;
		this.right = right;
		this.offset = offset;
	}
}
