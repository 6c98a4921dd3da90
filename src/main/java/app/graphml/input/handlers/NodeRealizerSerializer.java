/*
 * Serializer of node realizers: the first node serializer of the registry that can write the
 * realizer writes it as its element (attributes and children, then the rest).
 */
package app.graphml.input.handlers;

import java.util.Iterator;

import app.editor.GraphNode;
import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;

public class NodeRealizerSerializer implements SerializationHandler {

	private final GraphMLSerializerRegistry registry;

	public NodeRealizerSerializer(GraphMLSerializerRegistry registry) {
		this.registry = registry;
	}

	public void handleSerialization(SerializationEvent event) throws WriteException {
		if (!(event.getItem() instanceof GraphNode)) {
			return;
		}
		GraphNode realizer = (GraphNode) event.getItem();
		for (Iterator it = GraphMLSerializerRegistry.getNodeSerializers(registry).iterator(); it.hasNext();) {
			GraphmlSerializer serializer = (GraphmlSerializer) it.next();
			if (serializer.canWrite(realizer, event.getContext())) {
				XmlWriter writer = event.getWriter();
				writer.writeStartElement(serializer.getPrefix(), serializer.getName(), serializer.getQualifiedName());
				serializer.writeChildren(realizer, writer, event.getContext());
				serializer.writeInto(realizer, writer, event.getContext());
				writer.writeEndElement();
				event.setHandled(true);
				return;
			}
		}
	}
}
