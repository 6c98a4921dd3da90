/*
 * Rectangle helpers writing into a destination that may be one of the arguments. union treats a
 * rectangle with negative width or height as empty; intersection of disjoint rectangles has a
 * negative size.
 */
package z.geom;

import java.awt.geom.Rectangle2D;

public final class RectangleUtil {
	private RectangleUtil() {
	}

	public static void union(Rectangle2D a, Rectangle2D b, Rectangle2D dest) {
		if (a.getWidth() < 0 || a.getHeight() < 0) {
			dest.setRect(b);
		} else if (b.getWidth() < 0 || b.getHeight() < 0) {
			dest.setRect(a);
		} else {
			double x1 = Math.min(a.getX(), b.getX());
			double y1 = Math.min(a.getY(), b.getY());
			double x2 = Math.max(a.getMaxX(), b.getMaxX());
			double y2 = Math.max(a.getMaxY(), b.getMaxY());
			dest.setRect(x1, y1, x2 - x1, y2 - y1);
		}
	}

	public static void intersection(Rectangle2D a, Rectangle2D b, Rectangle2D dest) {
		double x1 = Math.max(a.getX(), b.getX());
		double y1 = Math.max(a.getY(), b.getY());
		double x2 = Math.min(a.getMaxX(), b.getMaxX());
		double y2 = Math.min(a.getMaxY(), b.getMaxY());
		dest.setRect(x1, y1, x2 - x1, y2 - y1);
	}
}
