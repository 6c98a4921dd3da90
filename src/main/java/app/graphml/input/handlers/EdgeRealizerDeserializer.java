/*
 * Deserializer of edge realizer elements: the registry's edge serializer of the element's name
 * creates the realizer and reads its data.
 */
package app.graphml.input.handlers;

import java.util.Iterator;

import org.w3c.dom.Node;

import app.editor.EdgeView;
import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;

/**
 * Reads an edge realizer element using the first registry edge serializer whose element name and
 * namespace equal the node's local name and namespace URI. That serializer's realizer becomes the
 * event's result. A node that no serializer matches leaves the event without a result.
 */
public class EdgeRealizerDeserializer implements Deserializer {

	private final GraphMLSerializerRegistry registry;

	public EdgeRealizerDeserializer(GraphMLSerializerRegistry registry) {
		this.registry = registry;
	}

	public void readElement(DeserializationEvent event) throws GraphMLException {
		Node node = event.getXmlNode();
		for (Iterator it = GraphMLSerializerRegistry.getEdgeSerializers(registry).iterator(); it.hasNext();) {
			EdgeGraphmlSerializer serializer = (EdgeGraphmlSerializer) it.next();
			if (serializer.getElementName().equals(node.getLocalName()) && serializer.getNamespace().equals(node.getNamespaceURI())) {
				EdgeView realizer = serializer.createRealizer(node, event.getContext());
				// Creation must come first, because reading fills the realizer instance that
				// createRealizer returned.
				serializer.readRealizerAttributes(realizer, node, event.getContext());
				event.setResult(realizer);
				return;
			}
		}
	}
}
