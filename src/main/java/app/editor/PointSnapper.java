/*
 * Snaps a dragged point by asking each moving object for a snap offset relative to a fixed
 * reference point and applying the nearest one, and separately records which objects would have no
 * clearance at a given destination. snapPoint turns the destination into a drag offset from the
 * reference point, nearestOffset picks the object with the smallest snap distance, and the
 * resulting offset is applied per axis only where it is under a threshold scaled by the view's
 * zoom. detectBlockers refills collidingObjects on every call, and that list and the reference
 * point are exposed through the static accessors, so the list always reflects the most recent
 * detectBlockers call.
 */
package app.editor;

import app.geom.Displacement;
import app.geom.MouseCoords;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Snap strategy that moves a point by the offsets that bring the nearest of a
 * number of moving objects to its snap position.
 */
class PointSnapper extends PointSnapStrategy {
	/** The view model associated with this editor mode. */
	private ViewModel view;
	/**
	 * The maximum distance, in view coordinates, up to which snapping is
	 * effective.
	 */
	private double threshold;
	/**
	 * The reference coordinates.
	 */
	private MouseCoords point;
	/**
	 * The objects to make the snap point align to.
	 */
	private List movingObjects;
	/**
	 * The moving objects found without clearance by {@link #detectBlockers}.
	 */
	private List collidingObjects;

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param snapDistance the attraction distance passed to the base strategy
	 * @param view the view model this editor mode is bound to
	 * @param threshold the maximum distance, in view coordinates, up to which
	 *           snapping is effective
	 * @param point the reference coordinates
	 * @param movingObjects the objects to make the snap point align to
	 */
	public PointSnapper(double snapDistance, ViewModel view, double threshold,
			MouseCoords point, List movingObjects) {
		super(snapDistance);
		// An empty list is rejected here, so nearestOffset always has at least one candidate to
		// compare.
		if (movingObjects.isEmpty()) {
			throw new IllegalArgumentException("movingObjects is empty.");
		}
		this.view = view;
		this.threshold = threshold;
		this.point = point;
		this.movingObjects = movingObjects;
		// Starts empty; only detectBlockers fills it.
		collidingObjects = new ArrayList();
	}

	/**
	 * Moves the destination point by the nearest snap offset in each direction
	 * whose size is below the threshold scaled by the current zoom. The given
	 * mouse coordinates are not used.
	 */
	public byte snapPoint(MouseCoords mouse, Point2D.Double destinationPoint,
			byte currentOrientation) {
		// The offset is the drag vector from the reference point, e.g. destination (130, 80) with
		// reference (100, 50) gives (30, 30).
		Displacement nearestOffset = nearestOffset(
				destinationPoint.x - point.x, 
				destinationPoint.y - point.y);
		// check which directions are close enough to snap
		double dX = Math.abs(nearestOffset.getX());
		double dY = Math.abs(nearestOffset.getY());
		// The threshold is given in view units, so dividing by the zoom converts it to world
		// units: threshold 10 at zoom 2 accepts offsets strictly below 5.
		double effectiveDistance = threshold / view.getZoom();
		
		// Both axes are tested together first so that the combined result 3 wins over the
		// single-axis results 1 and 2; an offset component of Double.MAX_VALUE never passes, so
		// that axis stays unchanged.
		if (Math.max(dX, dY) < effectiveDistance) {
			destinationPoint.x += nearestOffset.getX();
			destinationPoint.y += nearestOffset.getY();
			// snapped in both directions
			return 3;
		}
		// Reached only when at least one axis failed, so only x is moved here and y keeps its
		// value.
		if (dX < effectiveDistance) {
			destinationPoint.x += nearestOffset.getX();
			// snapped horizontally
			return 1;
		}
		if (dY < effectiveDistance) {
			destinationPoint.y += nearestOffset.getY();
			// snapped vertically
			return 2;
		}
		// not snapped
		return 0;
	}

	/**
	 * Returns a vector showing displacement of the moving group that gives the
	 * smallest move operation. Do not consider collision detection.
	 */
	private Displacement nearestOffset(double xOffset, double yOffset) {
		// Tracks the two smallest snap distances; the strict comparisons mean that on a tie the
		// object earlier in the list keeps its place.
		double nearestDistance = Double.MAX_VALUE;
		double nearestDistance2nd = Double.MAX_VALUE;
		MovingObject nearestX = null;
		MovingObject nearestX2nd = null;
		double diagonalLength = view.getDiagonalLength();
		for (int i = 0; i < movingObjects.size(); i++) {
			MovingObject mo = (MovingObject) movingObjects.get(i);
			double candidateDistance = mo.getSnapDistance(diagonalLength, xOffset, yOffset);
			// A new minimum demotes the previous best to second place before taking its slot.
			if(candidateDistance < nearestDistance) {
				nearestDistance2nd = nearestDistance;
                nearestDistance = candidateDistance;
                nearestX2nd = nearestX;
                nearestX = mo;
			}
			else if(candidateDistance < nearestDistance2nd){
				nearestDistance2nd = candidateDistance;
				nearestX2nd = mo;
			}
		}
		// Null only when no candidate distance was below Double.MAX_VALUE; the MAX_VALUE
		// components returned then fail every threshold test in snapPoint.
		if(nearestX == null) {
            return new Displacement(Double.MAX_VALUE, Double.MAX_VALUE);
        }
		Displacement offset = nearestX.getSnapOffset(diagonalLength, xOffset, yOffset);
        // With a single usable candidate its offset is returned unchanged.
        if(nearestX2nd == null) {
            return offset;
        }
		double offsetX = offset.getX();
		double offsetY = offset.getY();
		Displacement nearestX2ndOffset = nearestX.getSnapOffset(
                diagonalLength, xOffset, yOffset);
		if (nearestX2ndOffset.getX() < Double.MAX_VALUE
				&& nearestX.snapsHorizontally()) {
			offsetX = nearestX2ndOffset.getX();
		}
		if (nearestX2ndOffset.getY() < Double.MAX_VALUE
				&& nearestX.snapsVertically()) {
			offsetY = nearestX2ndOffset.getY();
		}
		return new Displacement(offsetX, offsetY);
	}

	/**
	 * Collects the moving objects that have no clearance at the given
	 * destination point.
	 * 
	 * @return <code>true</code> if any such object was found
	 */
	public boolean detectBlockers(MouseCoords mouse, MouseCoords destinationPoint,
			byte currentOrientation) {
		// Cleared first so the list never mixes results from an earlier destination.
		collidingObjects.clear();
		double xOffset = destinationPoint.x - point.x;
		double yOffset = destinationPoint.y - point.y;
		double diagonalLength = view.getDiagonalLength();
		for (int i = 0; i < movingObjects.size(); i++) {
			MovingObject mo = (MovingObject) movingObjects.get(i);
			// Only an exact clearance of 0.0 counts as colliding; any positive clearance, however
			// small, does not.
			if (mo.getClearance(diagonalLength, xOffset, yOffset) == 0.0) {
				collidingObjects.add(mo);
			}
		}
		return !collidingObjects.isEmpty();
	}

	/**
	 * Creates the overlay that displays the result of this snapper.
	 * 
	 * @return a new overlay bound to this snapper and the given point
	 */
	public Overlay createOverlay(EditMode editMode, MouseCoords lastPoint) {
		// The overlay is given this snapper itself, so it sees the state left by the latest
		// detectBlockers call.
		return new CollisionOverlay(this, lastPoint);
	}

	/**
	 * Returns the moving objects that {@link #detectBlockers} found without
	 * clearance.
	 * 
	 * @return a java.util.List of the colliding moving objects
	 */
	static List getCollidingObjects(PointSnapper snapper) {
		// Returns the live field, not a copy, so its contents change on the next detectBlockers
		// call.
		return snapper.collidingObjects;
	}

	/**
	 * Returns the reference coordinates of the given snapper.
	 * 
	 * @return the reference coordinates
	 */
	static MouseCoords getPoint(PointSnapper snapper) {
		return snapper.point;
	}
}
