/*
 * Snap offset (dx, dy); a component of Double.MAX_VALUE means "no snap on this axis".
 */
package app.geom;

public class Displacement {
	private final double dx;
	private final double dy;

	public Displacement(double dx, double dy) {
		this.dx = dx;
		this.dy = dy;
	}

	public double getX() {
		return dx;
	}

	public double getY() {
		return dy;
	}
}
