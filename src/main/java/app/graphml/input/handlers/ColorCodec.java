/*
 * Codec of java.awt.Color values as "#RRGGBB", with the alpha appended as "#RRGGBBAA" when the
 * color is not opaque.
 */
package app.graphml.input.handlers;

import java.awt.Color;

import z.util.ObjectCodec;

public class ColorCodec implements ObjectCodec {

	public String encode(Object value) {
		if (!(value instanceof Color)) {
			return null;
		}
		Color c = (Color) value;
		String text = String.format("#%02X%02X%02X", c.getRed(), c.getGreen(), c.getBlue());
		return c.getAlpha() == 255 ? text : text + String.format("%02X", c.getAlpha());
	}

	public Object decode(String text) {
		long v = Long.parseLong(text.trim().substring(1), 16);
		return text.trim().length() == 9 ? new Color((int) (v >> 24), (int) (v >> 16) & 255, (int) (v >> 8) & 255, (int) v & 255) : new Color((int) v);
	}
}
