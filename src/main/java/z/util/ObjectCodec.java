/*
 * Turns a value into text and back. encode gives null for a value the codec does not cover.
 */
package z.util;

public interface ObjectCodec {
	String encode(Object value);

	Object decode(String text);
}
