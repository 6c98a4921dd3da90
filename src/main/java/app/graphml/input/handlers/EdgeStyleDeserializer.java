/*
 * Deserializer of EdgeStyle elements: the realizer class of the registry's edge serializer whose
 * element name the type attribute gives. An unknown type fails the parse.
 */
package app.graphml.input.handlers;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;

public class EdgeStyleDeserializer implements Deserializer {

	private final GraphMLSerializerRegistry registry;

	public EdgeStyleDeserializer(GraphMLSerializerRegistry registry) {
		this.registry = registry;
	}

	public void readElement(DeserializationEvent event) throws GraphMLException {
		Node node = event.getXmlNode();
		if (node.getNodeType() != Node.ELEMENT_NODE || !"EdgeStyle".equals(node.getLocalName())) {
			return;
		}
		String type = ((Element) node).getAttribute("type");
		for (Iterator it = GraphMLSerializerRegistry.getEdgeSerializers(registry).iterator(); it.hasNext();) {
			EdgeGraphmlSerializer serializer = (EdgeGraphmlSerializer) it.next();
			if (serializer.getElementName().equals(type) && serializer.getRealizerClass() != null) {
				event.setResult(serializer.getRealizerClass());
				return;
			}
		}
		throw new GraphMLException("Unknown edge style " + type);
	}
}
