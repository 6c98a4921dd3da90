/*
 * Codec of java.awt.GradientPaint values as "x1,y1,color1,x2,y2,color2,cyclic", with the colors
 * in the form of ColorCodec.
 */
package app.graphml.input.handlers;

import java.awt.Color;
import java.awt.GradientPaint;

import z.util.ObjectCodec;

public class PaintCodec implements ObjectCodec {

	private final ColorCodec colors = new ColorCodec();

	/**
	 * Only GradientPaint is encoded; other paints, plain colors included, give null. Points come
	 * out as doubles: a non-cyclic gradient from (0,0) to (10,5) gives
	 * "0.0,0.0,<color1>,10.0,5.0,<color2>,false", with the colors in ColorCodec form.
	 */
	public String encode(Object value) {
		if (!(value instanceof GradientPaint)) {
			return null;
		}
		GradientPaint g = (GradientPaint) value;
		return g.getPoint1().getX() + "," + g.getPoint1().getY() + "," + colors.encode(g.getColor1()) + ","
				+ g.getPoint2().getX() + "," + g.getPoint2().getY() + "," + colors.encode(g.getColor2()) + "," + g.isCyclic();
	}

	public Object decode(String text) {
		// Parts 2 and 5 go through ColorCodec and part 6 is the cyclic flag. Boolean.parseBoolean
		// reads anything but "true", in any case, as false.
		String[] p = text.trim().split(",");
		return new GradientPaint(Float.parseFloat(p[0]), Float.parseFloat(p[1]), (Color) colors.decode(p[2]),
				Float.parseFloat(p[3]), Float.parseFloat(p[4]), (Color) colors.decode(p[5]), Boolean.parseBoolean(p[6]));
	}
}
