/*
 * Deserializer of EdgeOppositeLabelModel elements: each becomes a new model that is not yet tied
 * to a graph or node.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

import app.labelmodel.EdgeOppositeLabelModel;
import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;

public class EdgeLabelModelDeserializer implements Deserializer {

	public void readElement(DeserializationEvent event) throws GraphMLException {
		Node node = event.getXmlNode();
		if (node.getNodeType() == Node.ELEMENT_NODE && "EdgeOppositeLabelModel".equals(node.getLocalName())
				&& "http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
			event.setResult(new EdgeOppositeLabelModel(null, null));
		}
	}
}
