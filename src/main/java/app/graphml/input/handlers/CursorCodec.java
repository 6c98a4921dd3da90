/*
 * Codec of predefined java.awt.Cursor values as their type number.
 */
package app.graphml.input.handlers;

import java.awt.Cursor;

import z.util.ObjectCodec;

/**
 * Encodes a predefined cursor as its type number and decodes by asking Cursor for the predefined
 * cursor with that number.
 */
public class CursorCodec implements ObjectCodec {

	public String encode(Object value) {
		// Custom cursors and non-cursors give null, because a type number alone cannot rebuild
		// them.
		return value instanceof Cursor && ((Cursor) value).getType() != Cursor.CUSTOM_CURSOR ? String.valueOf(((Cursor) value).getType()) : null;
	}

	public Object decode(String text) {
		return Cursor.getPredefinedCursor(Integer.parseInt(text.trim()));
	}
}
