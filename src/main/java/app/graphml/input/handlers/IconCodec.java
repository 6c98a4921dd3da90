/*
 * Codec of javax.swing.ImageIcon values: the icon's image as Base64 PNG data.
 */
package app.graphml.input.handlers;

import java.awt.Image;

import javax.swing.ImageIcon;

import z.util.ObjectCodec;

public class IconCodec implements ObjectCodec {

	private final ImageCodec images = new ImageCodec();

	public String encode(Object value) {
		return value instanceof ImageIcon ? images.encode(((ImageIcon) value).getImage()) : null;
	}

	public Object decode(String text) {
		return new ImageIcon((Image) images.decode(text));
	}
}
