/*
 * Codec of java.awt.Rectangle values as "x,y,width,height".
 */
package app.graphml.input.handlers;

import java.awt.Rectangle;

import z.util.ObjectCodec;

public class RectangleCodec implements ObjectCodec {

	/**
	 * Anything that is not a Rectangle gives null; x 1, y 2, width 30, height 40 gives
	 * "1,2,30,40".
	 */
	public String encode(Object value) {
		if (!(value instanceof Rectangle)) {
			return null;
		}
		Rectangle r = (Rectangle) value;
		return r.x + "," + r.y + "," + r.width + "," + r.height;
	}

	public Object decode(String text) {
		// Parts are trimmed and read in the same order. Fewer than four parts throws, and extra
		// parts are ignored.
		String[] p = text.trim().split(",");
		return new Rectangle(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()), Integer.parseInt(p[3].trim()));
	}
}
