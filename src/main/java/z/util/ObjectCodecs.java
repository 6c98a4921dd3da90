/*
 * Shared codecs. The default codec covers any serializable object: its object-stream bytes as
 * Base64 text.
 */
package z.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Base64;

/**
 * getDefault always hands out the same stateless DEFAULT instance. encode writes the value through
 * an ObjectOutputStream into a byte buffer and Base64-encodes the bytes. decode reverses those
 * steps. A stream failure on either side becomes an IllegalArgumentException that keeps the
 * original cause.
 */
public final class ObjectCodecs {

	private static final ObjectCodec DEFAULT = new ObjectCodec() {
		public String encode(Object value) {
			// A non-Serializable value yields null before any stream is opened. A Serializable
			// value with unserializable fields fails later, in writeObject.
			if (!(value instanceof Serializable)) {
				return null;
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(value);
			} catch (IOException e) {
				throw new IllegalArgumentException("Cannot encode " + value, e);
			}
			return Base64.getEncoder().encodeToString(bytes.toByteArray());
		}

		public Object decode(String text) {
			// Trimming lets stored text with surrounding whitespace or newlines decode. Invalid
			// Base64 characters make the decoder throw IllegalArgumentException itself.
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(text.trim())))) {
				return in.readObject();
			} catch (IOException | ClassNotFoundException e) {
				throw new IllegalArgumentException("Cannot decode " + text, e);
			}
		}
	};

	private ObjectCodecs() {
	}

	public static ObjectCodec getDefault() {
		return DEFAULT;
	}
}
