/*
 * Serializer of discrete label models: a DiscreteLabelModel element with the position mask and
 * the zoom.
 */
package app.graphml.input.handlers;

import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;
import app.labelmodel.DiscreteLabelModel;

/**
 * Writes a discrete label model as a DiscreteLabelModel element in the graphml namespace, with its
 * position mask and zoom as attributes, and marks the event handled.
 */
public class DiscreteLabelModelSerializer implements SerializationHandler {

	public void handleSerialization(SerializationEvent event) throws WriteException {
		// Any other item leaves the event unhandled.
		if (event.getItem() instanceof DiscreteLabelModel) {
			DiscreteLabelModel model = (DiscreteLabelModel) event.getItem();
			// Both attributes go onto the start element before it is closed, so the element has no
			// content.
			event.getWriter().writeStartElement("DiscreteLabelModel", "http://www.yworks.com/xml/graphml")
					.writeAttribute("positionMask", model.getPositionMask())
					.writeAttribute("zoom", model.getZoom())
					.writeEndElement();
			event.setHandled(true);
		}
	}
}
