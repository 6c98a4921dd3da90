/*
 * Deserializer of node realizer elements: the first node serializer of the registry that can read
 * the element creates the realizer.
 */
package app.graphml.input.handlers;

import java.util.Iterator;

import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;

public class NodeRealizerDeserializer implements Deserializer {

	private final GraphMLSerializerRegistry registry;

	public NodeRealizerDeserializer(GraphMLSerializerRegistry registry) {
		this.registry = registry;
	}

	public void readElement(DeserializationEvent event) throws GraphMLException {
		for (Iterator it = GraphMLSerializerRegistry.getNodeSerializers(registry).iterator(); it.hasNext();) {
			GraphmlSerializer serializer = (GraphmlSerializer) it.next();
			if (serializer.canRead(event.getXmlNode(), event.getContext())) {
				event.setResult(serializer.read(event.getXmlNode(), event.getContext()));
				return;
			}
		}
	}
}
