/*
 * Deserializer of DiscreteLabelModel elements: the position mask and the zoom attributes give a
 * new discrete label model; a missing or malformed attribute fails the parse.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.labelmodel.DiscreteLabelModel;
import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;

public class SliderLabelModelDeserializer implements Deserializer {

	public void readElement(DeserializationEvent event) throws GraphMLException {
		Node node = event.getXmlNode();
		if (node.getNodeType() == Node.ELEMENT_NODE && "DiscreteLabelModel".equals(node.getLocalName())
				&& "http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
			Element e = (Element) node;
			try {
				event.setResult(new DiscreteLabelModel(Integer.parseInt(e.getAttribute("positionMask")), Double.parseDouble(e.getAttribute("zoom"))));
			} catch (NumberFormatException ex) {
				throw new GraphMLException("Bad DiscreteLabelModel", ex);
			}
		}
	}
}
