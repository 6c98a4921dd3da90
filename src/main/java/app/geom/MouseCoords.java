/*
 * Two-dimensional point in world coordinates.
 */
package app.geom;

/**
 * Holds a point as public, writable x and y; distance and distanceTo return the straight-line
 * distance through Math.hypot.
 */
public class MouseCoords {
	public static final MouseCoords ORIGIN = new MouseCoords(0, 0);

	public double x;
	public double y;

	public MouseCoords() {
		this(0, 0);
	}

	public MouseCoords(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public static double distance(MouseCoords a, MouseCoords b) {
		return a.distanceTo(b.x, b.y);
	}

	/**
	 * Worked case: from (0, 0) to (3, 4) this gives 5.
	 */
	public double distanceTo(double x, double y) {
		return Math.hypot(this.x - x, this.y - y);
	}
}
