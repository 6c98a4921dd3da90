/*
 * Deserializer of NodeStyle elements: the realizer class of the registry's node serializer whose
 * element name the type attribute gives. An unknown type fails the parse.
 */
package app.graphml.input.handlers;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;

public class NodeStyleDeserializer implements Deserializer {

	private final GraphMLSerializerRegistry registry;

	public NodeStyleDeserializer(GraphMLSerializerRegistry registry) {
		this.registry = registry;
	}

	public void readElement(DeserializationEvent event) throws GraphMLException {
		Node node = event.getXmlNode();
		if (node.getNodeType() != Node.ELEMENT_NODE || !"NodeStyle".equals(node.getLocalName())) {
			return;
		}
		String type = ((Element) node).getAttribute("type");
		for (Iterator it = GraphMLSerializerRegistry.getNodeSerializers(registry).iterator(); it.hasNext();) {
			GraphmlSerializer serializer = (GraphmlSerializer) it.next();
			if (serializer.getName().equals(type) && serializer.getRealizerClass() != null) {
				event.setResult(serializer.getRealizerClass());
				return;
			}
		}
		throw new GraphMLException("Unknown node style " + type);
	}
}
