/*
 * Draws a vertical guide line through the view's anchor, spanning the anchor and mouse y values
 * with 60 pixels extra at each end, and marks the anchor point.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

import app.geom.MouseCoords;

class GuideLinePainter implements Overlay {
	
	private final GraphView view;
	private final MouseCoords mouseCoords;
	
	GuideLinePainter(GraphView view, MouseCoords mouseCoords) {
		this.view = view;
		this.mouseCoords = mouseCoords;
	}
	
	public void paint(Graphics2D g) {
		// vertical line through the anchor, reaching past the mouse position, plus a marker at the anchor
		double y1 = Math.min(view.getAnchor().y, mouseCoords.y);
		double y2 = Math.max(view.getAnchor().y, mouseCoords.y);
		g.draw(new Line2D.Double(
			view.getAnchor().x, y1-60, 
			view.getAnchor().x, y2+60));
		PointMarker.paintMarker(g, view.getAnchor().x, view.getAnchor().y);
	}

	public Rectangle getBounds() {
		double y1 = Math.min(view.getAnchor().y, mouseCoords.y);
		double y2 = Math.max(view.getAnchor().y, mouseCoords.y);
		// Pads the line by 10 on every side: anchor y 100 and mouse y 150 give top 30 and height
		// 50+140=190, ending at 220.
		return new Rectangle(
			(int)(view.getAnchor().x - 10), 
			(int)(y1 - 60 - 10), 
			20, 
			(int)(y2 - y1 + 140));
	}
}
