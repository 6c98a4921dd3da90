/*
 * Point of a subtree contour: half the width of a node and its X step from the point above.
 */
package treelayout;

class ContourPoint {
	double halfWidth;
	double shift;

	ContourPoint(double halfWidth, double shift) {
		this.halfWidth = halfWidth;
		this.shift = shift;
	}
}
