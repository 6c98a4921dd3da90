/*
 * Codec of java.awt.Image values as Base64 PNG data.
 */
package app.graphml.input.handlers;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

import z.util.ObjectCodec;

/**
 * Encodes an Image by drawing it onto an ARGB buffered image, writing that as PNG bytes and
 * returning them as Base64 text. Decoding Base64-decodes the text and reads the bytes with
 * ImageIO.
 */
public class ImageCodec implements ObjectCodec {

	public String encode(Object value) {
		if (!(value instanceof Image)) {
			return null;
		}
		Image image = (Image) value;
		// The image must already know its size, because getWidth(null) returns -1 while loading
		// and the BufferedImage constructor rejects that.
		BufferedImage buffered = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
		buffered.getGraphics().drawImage(image, 0, 0, null);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			ImageIO.write(buffered, "png", bytes);
		} catch (IOException e) {
			// encode declares no checked exception, so write failures are rethrown unchecked.
			throw new IllegalArgumentException("Cannot encode image", e);
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	public Object decode(String text) {
		try {
			// ImageIO.read returns null when no reader recognises the bytes.
			return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(text.trim())));
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot decode image", e);
		}
	}
}
