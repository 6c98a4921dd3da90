/*
 * Null-object overlay whose paint draws nothing and whose bounds enclose no area.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * An {@link Overlay} object that never paints anything.
 * 
 */
class EmptyOverlay implements Overlay {

	/**
	 * Renders nothing at all.
	 * 
	 * @param g the graphics context
	 */
	public void paint(Graphics2D g) {	
	}

	/**
	 * Returns an empty bounding box.
	 * 
	 * @return a rectangle with negative width and height
	 */
	public Rectangle getBounds() {
		// Negative width and height make Rectangle.isEmpty return true, so these bounds contain no
		// point.
		return new Rectangle(0, 0, -1, -1);
	}

}
