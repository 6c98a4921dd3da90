/*
 * Serializer of edge styles, that is edge realizer classes: an EdgeStyle element whose type is the
 * element name of the registry's edge serializer for that class.
 */
package app.graphml.input.handlers;

import java.util.Iterator;

import app.editor.EdgeView;
import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;

public class EdgeStyleSerializer implements SerializationHandler {

	private final GraphMLSerializerRegistry registry;

	public EdgeStyleSerializer(GraphMLSerializerRegistry registry) {
		this.registry = registry;
	}

	public void handleSerialization(SerializationEvent event) throws WriteException {
		if (!(event.getItem() instanceof Class) || !EdgeView.class.isAssignableFrom((Class) event.getItem())) {
			return;
		}
		for (Iterator it = GraphMLSerializerRegistry.getEdgeSerializers(registry).iterator(); it.hasNext();) {
			EdgeGraphmlSerializer serializer = (EdgeGraphmlSerializer) it.next();
			if (serializer.getRealizerClass() == event.getItem()) {
				event.getWriter().writeStartElement("EdgeStyle", "http://www.yworks.com/xml/graphml").writeAttribute("type", serializer.getElementName()).writeEndElement();
				event.setHandled(true);
				return;
			}
		}
	}
}
