/*
 * Deserializer of FreeLabelModel elements: each becomes a new free label model.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

import app.labelmodel.FreeLabelModel;
import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;

/**
 * Turns a FreeLabelModel element in the graphml namespace into a new free label model, which
 * becomes the event's result.
 */
public class FreeLabelModelDeserializer implements Deserializer {

	public void readElement(DeserializationEvent event) throws GraphMLException {
		Node node = event.getXmlNode();
		// Non-element nodes, and elements with another name or namespace, leave the event without
		// a result.
		if (node.getNodeType() == Node.ELEMENT_NODE && "FreeLabelModel".equals(node.getLocalName())
				&& "http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
			event.setResult(new FreeLabelModel());
		}
	}
}
