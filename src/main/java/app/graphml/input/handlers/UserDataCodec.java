/*
 * Writes a realizer's user data as a UserData element whose text is the value encoded by the
 * given codec, and reads such an element back. Nothing is written for null or for a value the
 * codec does not cover; reading gives null for an element without text.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

import z.util.ObjectCodec;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;

public final class UserDataCodec {

	public static void write(Object userData, WriteContext context, XmlWriter writer, ObjectCodec codec) throws WriteException {
		String text = userData == null ? null : codec.encode(userData);
		if (text != null) {
			writer.writeStartElement("UserData", "http://www.yworks.com/xml/graphml").writeText(text).writeEndElement();
		}
	}

	public static Object read(Node userDataElement, ParseContext context, ObjectCodec codec) throws GraphMLException {
		String text = userDataElement.getTextContent().trim();
		if (text.length() == 0) {
			return null;
		}
		try {
			return codec.decode(text);
		} catch (IllegalArgumentException e) {
			throw new GraphMLException("Cannot read user data", e);
		}
	}
}
