/*
 * Serializer of extension properties: a java.util.Properties item becomes an Extension element
 * with one Entry (key, value) per property, in key order.
 */
package z.z.support;

import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;

public class ExtensionSerializer implements SerializationHandler {

	public void handleSerialization(SerializationEvent event) throws WriteException {
		// Items that are not Properties leave the event unhandled, so another handler can
		// serialize them.
		if (!(event.getItem() instanceof Properties)) {
			return;
		}
		Properties properties = (Properties) event.getItem();
		XmlWriter writer = event.getWriter().writeStartElement("Extension", "http://www.yworks.com/xml/graphml");
		// stringPropertyNames also includes keys from the defaults. The TreeSet sorts them in
		// natural String order, so keys "b" and "a" are written with a's Entry first, and the
		// output is the same on every run.
		for (Iterator it = new TreeSet(properties.stringPropertyNames()).iterator(); it.hasNext();) {
			String key = (String) it.next();
			// Each Entry is opened, given both attributes and closed at once. It is therefore an
			// empty element nested inside Extension, in the same namespace.
			writer.writeStartElement("Entry", "http://www.yworks.com/xml/graphml").writeAttribute("key", key)
					.writeAttribute("value", properties.getProperty(key)).writeEndElement();
		}
		// Extension is closed only after every Entry is written, and only then is the event marked
		// handled.
		writer.writeEndElement();
		event.setHandled(true);
	}
}
