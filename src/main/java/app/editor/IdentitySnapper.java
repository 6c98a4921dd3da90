/*
 * Pass-through snap strategy: snapPoint leaves the destination point untouched and returns the
 * proposed orientation as given, and detectBlockers always reports that nothing blocks.
 */
package app.editor;

import app.geom.MouseCoords;
import java.awt.geom.Point2D;

/**
 * Snap strategy that performs no snapping at all.
 */
class IdentitySnapper extends PointSnapStrategy {
	/**
	 * Creates a new instance of IdentitySnapper.
	 * 
	 * @param snapDistance the attraction distance passed to the base strategy
	 * @param userOverlay the overlay passed to the base strategy
	 */
	IdentitySnapper(double snapDistance, Overlay userOverlay) {
		// Both arguments go straight to the base strategy; this class keeps no state of its own.
		super(snapDistance, userOverlay);
	}

	/**
	 * Performs no snapping at all. The parameters <code>mouse</code> and
	 * <code>destinationPoint</code> are ignored.
	 * 
	 * @param mouse the mouse coordinates that are to be checked for snapping
	 * @param destinationPoint out-parameter holding the snapped coordinates; left
	 *           unchanged
	 * @param proposedOrientation constant indicating the proposed orientation
	 * @return the proposed orientation
	 */
	public byte snapPoint(MouseCoords mouse, Point2D.Double destinationPoint,
			byte proposedOrientation) {
		// The proposed orientation is echoed instead of a fixed constant, so the caller gets back
		// exactly what it proposed.
		return proposedOrientation;
	}

	/**
	 * Detects no blockers.
	 * 
	 * @param mouse the mouse coordinates
	 * @param destinationPoint the destination coordinates
	 * @param proposedOrientation the orientation indicator returned by
	 *           <code>snapPoint</code>
	 * @return <code>false</code>, always
	 */
	public boolean detectBlockers(MouseCoords mouse, MouseCoords destinationPoint,
			byte proposedOrientation) {
		// Constant result; none of the arguments are read, so null arguments are never
		// dereferenced here.
		return false;
	}
}
