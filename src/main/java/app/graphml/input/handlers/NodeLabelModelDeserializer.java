/*
 * Deserializer of smart node label model elements: SmartNodeLabelModel and
 * SmartNodeLabelModelParameter become a model and a parameter with the values of their attributes,
 * as SmartNodeLabelModelSerializer writes them. A missing or malformed number fails the parse.
 */
package app.graphml.input.handlers;

import static app.graphml.input.handlers.SmartLabelModelDeserializer.number;

import org.w3c.dom.Element;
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
			Element e = (Element) node;
			if ("SmartNodeLabelModel".equals(node.getLocalName())) {
				event.setResult(new SmartNodeLabelModel(number(e, "distance")));
			} else if ("SmartNodeLabelModelParameter".equals(node.getLocalName())) {
				event.setResult(new SmartNodeLabelModelParameter(number(e, "nodeRatioX"), number(e, "nodeRatioY"),
						number(e, "labelRatioX"), number(e, "labelRatioY"), number(e, "offsetX"), number(e, "offsetY"),
						number(e, "upX"), number(e, "upY")));
			}
		}
	}
}
