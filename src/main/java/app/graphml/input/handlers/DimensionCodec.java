/*
 * Codec of java.awt.Dimension values as "width,height".
 */
package app.graphml.input.handlers;

import java.awt.Dimension;

import z.util.ObjectCodec;

/**
 * Encodes a Dimension as width and height joined by a comma, and decodes by splitting on that
 * comma.
 */
public class DimensionCodec implements ObjectCodec {

	public String encode(Object value) {
		return value instanceof Dimension ? ((Dimension) value).width + "," + ((Dimension) value).height : null;
	}

	public Object decode(String text) {
		String[] p = text.trim().split(",");
		// Each part is trimmed, so " 40 , 30 " decodes to width 40 and height 30; text without a
		// comma fails on the missing second part.
		return new Dimension(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()));
	}
}
