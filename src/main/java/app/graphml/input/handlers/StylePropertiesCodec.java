/*
 * Writes style properties as a StyleProperties element with one Property child per entry (name
 * and the value encoded by the default codec), and reads such an element back into a map from
 * name to value.
 */
package app.graphml.input.handlers;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import z.util.ObjectCodecs;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;

/**
 * Both static methods work on the StyleProperties element in the yFiles namespace. write turns
 * each entry into a Property element through the default ObjectCodecs codec, and read decodes the
 * Property children back through that same codec. So a value survives the round trip only if that
 * codec can both encode and decode it.
 */
public final class StylePropertiesCodec {

	public static void write(Set styleEntries, XmlWriter writer, WriteContext context) throws WriteException {
		writer.writeStartElement("StyleProperties", "http://www.yworks.com/xml/graphml");
		for (Iterator it = styleEntries.iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			// A null encoding means the default codec cannot handle the value, and the whole write
			// fails rather than dropping that one property.
			String value = ObjectCodecs.getDefault().encode(entry.getValue());
			if (value == null) {
				throw new WriteException("Style property " + entry.getKey() + " cannot be written");
			}
			// The key is cast to String, so every entry in the set must have a String key.
			writer.writeStartElement("Property", "http://www.yworks.com/xml/graphml")
					.writeAttribute("name", (String) entry.getKey())
					.writeAttribute("value", value)
					.writeEndElement();
		}
		writer.writeEndElement();
	}

	public static Map read(Node stylePropertiesElement, ParseContext context) throws GraphMLException {
		// LinkedHashMap keeps the properties in document order; a repeated name keeps its first
		// position but takes the last value.
		Map properties = new LinkedHashMap();
		for (Node child = stylePropertiesElement.getFirstChild(); child != null; child = child.getNextSibling()) {
			// Text, comments and elements other than Property are skipped.
			if (child.getNodeType() == Node.ELEMENT_NODE && "Property".equals(child.getLocalName())) {
				Element e = (Element) child;
				try {
					properties.put(e.getAttribute("name"), ObjectCodecs.getDefault().decode(e.getAttribute("value")));
				} catch (IllegalArgumentException ex) {
					throw new GraphMLException("Cannot read style property " + e.getAttribute("name"), ex);
				}
			}
		}
		return properties;
	}
}
