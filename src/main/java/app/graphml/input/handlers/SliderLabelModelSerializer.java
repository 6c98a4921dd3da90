/*
 * Serializer of the rotated discrete edge label model and its parameter, the models whose labels
 * slide between fixed places along the edge. The model is written with its candidate mask and
 * settings and the parameter with its position bit, the attributes that
 * RotatedDiscreteEdgeLabelModelSerializer reads back.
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
		if (item instanceof RotatedDiscreteEdgeLabelModel) {
			RotatedDiscreteEdgeLabelModel model = (RotatedDiscreteEdgeLabelModel) item;
			event.getWriter().writeStartElement("RotatedDiscreteEdgeLabelModel", "http://www.yworks.com/xml/graphml")
					.writeAttribute("candidateMask", model.getCandidateMask())
					.writeAttribute("autoRotationEnabled", model.isAutoRotationEnabled())
					.writeAttribute("autoFlippingEnabled", model.isAutoFlippingEnabled())
					.writeAttribute("angle", model.getAngle())
					.writeAttribute("distance", model.getDistance())
					.writeAttribute("positionRelativeToSegment", model.isPositionRelativeToSegment())
					.writeEndElement();
			event.setHandled(true);
		} else if (item instanceof RotatedDiscreteEdgeLabelModelParameter) {
			event.getWriter().writeStartElement("RotatedDiscreteEdgeLabelModelParameter", "http://www.yworks.com/xml/graphml")
					.writeAttribute("position", ((RotatedDiscreteEdgeLabelModelParameter) item).getPosition())
					.writeEndElement();
			event.setHandled(true);
		}
	}
}
