/*
 * Serializer of free label models: an empty FreeLabelModel element.
 */
package app.graphml.input.handlers;

import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;
import app.labelmodel.FreeLabelModel;

/**
 * Writes every free label model as an empty FreeLabelModel element in the graphml namespace and
 * marks the event handled.
 */
public class FreeLabelModelSerializer implements SerializationHandler {

	public void handleSerialization(SerializationEvent event) throws WriteException {
		if (event.getItem() instanceof FreeLabelModel) {
			// No attributes are written, so the element is closed right away; any other item
			// leaves the event unhandled.
			event.getWriter().writeStartElement("FreeLabelModel", "http://www.yworks.com/xml/graphml").writeEndElement();
			event.setHandled(true);
		}
	}
}
