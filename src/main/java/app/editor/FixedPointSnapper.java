/*
 * Snap strategy that pins every destination to one point fixed at construction and reports a snap
 * in both directions, and whose blocker check is true only for a destination exactly at that
 * point; it also keeps the owner it was created for.
 */
package app.editor;

import app.geom.MouseCoords;
import java.awt.geom.Point2D;

/**
 * Snap strategy that snaps strictly to a fixed point. The point is configured
 * in the constructor.
 * 
 */
class FixedPointSnapper extends PointSnapStrategy {
	/**
	 * The object this snap strategy was created for.
	 */
	private final SnapOwner owner;
	/**
	 * The fixed point.
	 */
	private final MouseCoords fixedPoint;

	/**
	 * Creates a FixedPointSnapper with the given owner and the fixed snap point.
	 * 
	 * @param owner the object this strategy is created for
	 * @param point the fixed snapping point
	 * @param marker the overlay passed to the base strategy
	 */
	FixedPointSnapper(SnapOwner owner, MouseCoords point,
			SnapTarget marker) {
		// A snap distance of 1.0 is passed to the base, while snapPoint itself does not use it.
		super(1.0d, marker);
		this.owner = owner;
		this.fixedPoint = point;
	}

	/**
	 * Snaps the given coordinates to the fixed point. Any input for the mouse
	 * coordinates and proposed orientation parameter is ignored here.
	 * 
	 * @param mouse ignored
	 * @param destinationPoint out-parameter that returns the fixed point
	 * @param proposedOrientation ignored
	 * @return <code>3</code> (snapped in both directions), always
	 */
	public byte snapPoint(MouseCoords mouse, Point2D.Double destinationPoint,
			byte proposedOrientation) {
		// Overwrites instead of offsetting, so the incoming destination has no influence on the
		// result.
		destinationPoint.x = this.fixedPoint.getX();
		destinationPoint.y = this.fixedPoint.getY();
		return 3;
	}

	/**
	 * Returns <code>true</code> exactly if the given
	 * <code>destinationPoint</code> equals the fixed point.
	 * 
	 * @param mouse ignored
	 * @param destinationPoint compared to the fixed point to return a value
	 * @param proposedOrientation ignored
	 * @return whether the destination point equals the fixed point
	 */
	public boolean detectBlockers(MouseCoords mouse, MouseCoords destinationPoint,
			byte proposedOrientation) {
		// Exact double equality: after snapPoint the values match exactly, while a destination off
		// by any rounding error counts as not blocked.
		return destinationPoint.x == this.fixedPoint.getX()
				&& destinationPoint.y == fixedPoint.getY();
	}

	/**
	 * Returns the {@link SnapOwner} object that this snap strategy instance was
	 * created for.
	 * 
	 * @return the owner
	 */
	SnapOwner getOwner() {
		return owner;
	}
}
