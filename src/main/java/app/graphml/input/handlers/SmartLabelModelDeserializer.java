/*
 * Deserializer of smart edge label model elements: SmartEdgeLabelModel and
 * SmartEdgeLabelModelParameter become new model and parameter objects. These types offer no
 * setters, so the objects keep their initial settings.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

import app.editor.SmartEdgeLabelModelParameter;
import app.editor.SmartLabelModel;
import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;

public class SmartLabelModelDeserializer implements Deserializer {

	public void readElement(DeserializationEvent event) throws GraphMLException {
		Node node = event.getXmlNode();
		if (node.getNodeType() == Node.ELEMENT_NODE && "http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
			if ("SmartEdgeLabelModel".equals(node.getLocalName())) {
				event.setResult(new SmartLabelModel());
			} else if ("SmartEdgeLabelModelParameter".equals(node.getLocalName())) {
				event.setResult(new SmartEdgeLabelModelParameter());
			}
		}
	}
}
