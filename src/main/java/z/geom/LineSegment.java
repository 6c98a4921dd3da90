/*
 * Segment between two points (a piece of an edge path).
 */
package z.geom;

import app.geom.MouseCoords;

public class LineSegment {
	private final MouseCoords start;
	private final MouseCoords end;

	public LineSegment(MouseCoords start, MouseCoords end) {
		this.start = start;
		this.end = end;
	}

	public MouseCoords getStart() {
		return start;
	}

	public MouseCoords getEnd() {
		return end;
	}
}
