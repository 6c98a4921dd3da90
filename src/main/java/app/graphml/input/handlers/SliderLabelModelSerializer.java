/*
 * Serializer of the rotated discrete edge label model and its parameter, the models whose labels
 * slide between fixed places along the edge. These types do not expose their settings, so the
 * elements carry none and RotatedDiscreteEdgeLabelModelSerializer reads them back with its
 * defaults.
 */
package app.graphml.input.handlers;

import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;
import z.labels.RotatedDiscreteEdgeLabelModel;
import z.labels.RotatedDiscreteEdgeLabelModelParameter;

public class SliderLabelModelSerializer implements SerializationHandler {

	public void handleSerialization(SerializationEvent event) throws WriteException {
		Object item = event.getItem();
		if (item instanceof RotatedDiscreteEdgeLabelModel || item instanceof RotatedDiscreteEdgeLabelModelParameter) {
			String name = item instanceof RotatedDiscreteEdgeLabelModel ? "RotatedDiscreteEdgeLabelModel" : "RotatedDiscreteEdgeLabelModelParameter";
			event.getWriter().writeStartElement(name, "http://www.yworks.com/xml/graphml").writeEndElement();
			event.setHandled(true);
		}
	}
}
