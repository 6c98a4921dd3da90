/*
 * Serializer of edge realizers: the registry's edge serializer for the realizer's exact class
 * writes it as its element. A realizer without one is left to the writer's fallback.
 */
package app.graphml.input.handlers;

import java.util.Iterator;

import app.editor.EdgeView;
import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;

public class EdgeRealizerSerializer implements SerializationHandler {

	private final GraphMLSerializerRegistry registry;

	public EdgeRealizerSerializer(GraphMLSerializerRegistry registry) {
		this.registry = registry;
	}

	public void handleSerialization(SerializationEvent event) throws WriteException {
		if (!(event.getItem() instanceof EdgeView)) {
			return;
		}
		EdgeView realizer = (EdgeView) event.getItem();
		for (Iterator it = GraphMLSerializerRegistry.getEdgeSerializers(registry).iterator(); it.hasNext();) {
			EdgeGraphmlSerializer serializer = (EdgeGraphmlSerializer) it.next();
			if (serializer.getRealizerClass() == realizer.getClass()) {
				event.getWriter().writeStartElement("y", serializer.getElementName(), serializer.getNamespace());
				serializer.writeRealizerAttributes(realizer, event.getWriter(), event.getContext());
				event.getWriter().writeEndElement();
				event.setHandled(true);
				return;
			}
		}
	}
}
