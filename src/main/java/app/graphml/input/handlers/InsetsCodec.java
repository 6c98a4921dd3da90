/*
 * Codec of java.awt.Insets values as "top,left,bottom,right".
 */
package app.graphml.input.handlers;

import java.awt.Insets;

import z.util.ObjectCodec;

public class InsetsCodec implements ObjectCodec {

	/**
	 * Anything that is not an Insets encodes to null. The order matches the Insets constructor:
	 * top 1, left 2, bottom 3, right 4 gives "1,2,3,4".
	 */
	public String encode(Object value) {
		if (!(value instanceof Insets)) {
			return null;
		}
		Insets i = (Insets) value;
		return i.top + "," + i.left + "," + i.bottom + "," + i.right;
	}

	public Object decode(String text) {
		// Each part is trimmed, so "1, 2, 3, 4" also decodes; fewer than four parts or a
		// non-integer part throws, and extra parts are ignored.
		String[] p = text.trim().split(",");
		return new Insets(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()), Integer.parseInt(p[3].trim()));
	}
}
