/*
 * Codec of java.awt.Point values as "x,y".
 */
package app.graphml.input.handlers;

import java.awt.Point;

import z.util.ObjectCodec;

public class PointCodec implements ObjectCodec {

	public String encode(Object value) {
		// Non-Point values give null; Point(3, -4) gives "3,-4".
		return value instanceof Point ? ((Point) value).x + "," + ((Point) value).y : null;
	}

	public Object decode(String text) {
		// Parts are trimmed; a missing y or a non-integer part throws rather than defaulting.
		String[] p = text.trim().split(",");
		return new Point(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()));
	}
}
