/*
 * Deserializer of smart node label model elements: SmartNodeLabelModel and
 * SmartNodeLabelModelParameter become new model and parameter objects. These types offer no
 * setters, so the objects keep their initial settings.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

import app.editor.SmartNodeLabelModel;
import app.editor.SmartNodeLabelModelParameter;
import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;

public class NodeLabelModelDeserializer implements Deserializer {

	public void readElement(DeserializationEvent event) throws GraphMLException {
		Node node = event.getXmlNode();
		if (node.getNodeType() == Node.ELEMENT_NODE && "http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
			if ("SmartNodeLabelModel".equals(node.getLocalName())) {
				event.setResult(new SmartNodeLabelModel());
			} else if ("SmartNodeLabelModelParameter".equals(node.getLocalName())) {
				event.setResult(new SmartNodeLabelModelParameter());
			}
		}
	}
}
