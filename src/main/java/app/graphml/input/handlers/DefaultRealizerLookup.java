/*
 * Table of the shared resources of one parse. A reference id is resolved by running the given
 * deserializer on the text child of the Resource element with that id; the result is kept, so
 * later references to the same id get the same object. An unknown id fails the parse.
 */
package app.graphml.input.handlers;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Node;

import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;

public class DefaultRealizerLookup implements sj {

	private final Map resources = new HashMap();

	private final Map resolved = new HashMap();

	public DefaultRealizerLookup(Object unused) {
	}

	public void addResource(String id, Node resourceElement) {
		resources.put(id, resourceElement);
		resolved.remove(id);
	}

	public Object resolveResource(String refid, Deserializer deserializer, Object unused, ParseContext context) throws GraphMLException {
		if (resolved.containsKey(refid)) {
			return resolved.get(refid);
		}
		Node resource = (Node) resources.get(refid);
		if (resource == null) {
			throw new GraphMLException("Unknown resource " + refid);
		}
		Node text = resource.getFirstChild();
		while (text != null && text.getNodeType() != Node.TEXT_NODE && text.getNodeType() != Node.CDATA_SECTION_NODE) {
			text = text.getNextSibling();
		}
		DeserializationEvent event = new DeserializationEvent(text == null ? resource : text, context);
		deserializer.readElement(event);
		resolved.put(refid, event.getResult());
		return event.getResult();
	}
}
