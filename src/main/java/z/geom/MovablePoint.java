/*
 * Mutable point with a reference object (port position, dragged point, anchor). getLocation
 * hands out a copy, so later moves do not change it.
 */
package z.geom;

import app.geom.MouseCoords;

public class MovablePoint {
	private double x;
	private double y;
	private final Object reference;

	public MovablePoint(MouseCoords location, Object reference) {
		this.x = location.x;
		this.y = location.y;
		this.reference = reference;
	}

	public MouseCoords getLocation() {
		return new MouseCoords(x, y);
	}

	public void setLocation(MouseCoords location) {
		x = location.x;
		y = location.y;
	}

	public Object getReference() {
		return reference;
	}
}
