/*
 * Codec of java.awt.Font values as "name-STYLE-size", the form Font.decode reads.
 */
package app.graphml.input.handlers;

import java.awt.Font;

import z.util.ObjectCodec;

/**
 * Encodes a Font as its name, a style word and its point size joined by hyphens, and decodes the
 * text through Font.decode.
 */
public class FontCodec implements ObjectCodec {

	public String encode(Object value) {
		if (!(value instanceof Font)) {
			return null;
		}
		Font f = (Font) value;
		// Bold and italic together give BOLDITALIC, so a bold italic Serif font of size 12 encodes
		// as Serif-BOLDITALIC-12.
		String style = f.isBold() ? (f.isItalic() ? "BOLDITALIC" : "BOLD") : (f.isItalic() ? "ITALIC" : "PLAIN");
		return f.getName() + "-" + style + "-" + f.getSize();
	}

	public Object decode(String text) {
		return Font.decode(text.trim());
	}
}
