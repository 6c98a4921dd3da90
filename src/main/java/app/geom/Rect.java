/*
 * Axis-parallel rectangle with public double fields x, y, width and height.
 */
package app.geom;

import java.awt.geom.Rectangle2D;

public class Rect extends Rectangle2D.Double {
	public Rect(double x, double y, double w, double h) {
		super(x, y, w, h);
	}
}
