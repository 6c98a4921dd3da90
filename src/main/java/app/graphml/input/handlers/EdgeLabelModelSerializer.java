/*
 * Serializer of the label model that places node labels away from the node's edges: it is
 * written as an empty EdgeOppositeLabelModel element.
 */
package app.graphml.input.handlers;

import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;
import app.labelmodel.EdgeOppositeLabelModel;

public class EdgeLabelModelSerializer implements SerializationHandler {

	public void handleSerialization(SerializationEvent event) throws WriteException {
		if (event.getItem() instanceof EdgeOppositeLabelModel) {
			event.getWriter().writeStartElement("EdgeOppositeLabelModel", "http://www.yworks.com/xml/graphml").writeEndElement();
			event.setHandled(true);
		}
	}
}
