/*
 * Serializer of node styles, that is node realizer classes: a NodeStyle element whose type is the
 * element name of the registry's node serializer for that class.
 */
package app.graphml.input.handlers;

import java.util.Iterator;

import app.editor.GraphNode;
import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;

public class NodeStyleSerializer implements SerializationHandler {

	private final GraphMLSerializerRegistry registry;

	public NodeStyleSerializer(GraphMLSerializerRegistry registry) {
		this.registry = registry;
	}

	public void handleSerialization(SerializationEvent event) throws WriteException {
		if (!(event.getItem() instanceof Class) || !GraphNode.class.isAssignableFrom((Class) event.getItem())) {
			return;
		}
		for (Iterator it = GraphMLSerializerRegistry.getNodeSerializers(registry).iterator(); it.hasNext();) {
			GraphmlSerializer serializer = (GraphmlSerializer) it.next();
			if (serializer.getRealizerClass() == event.getItem()) {
				event.getWriter().writeStartElement("NodeStyle", "http://www.yworks.com/xml/graphml").writeAttribute("type", serializer.getName()).writeEndElement();
				event.setHandled(true);
				return;
			}
		}
	}
}
