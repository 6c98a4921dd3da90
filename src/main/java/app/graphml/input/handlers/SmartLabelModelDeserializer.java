/*
 * Deserializer of smart edge label model elements: SmartEdgeLabelModel and
 * SmartEdgeLabelModelParameter become a model and a parameter with the values of their attributes,
 * as SmartEdgeLabelModelSerializer writes them. A boolean attribute is true only for "true"
 * (autoFlippingEnabled is left out when false); a missing or malformed number fails the parse.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Element;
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
			Element e = (Element) node;
			if ("SmartEdgeLabelModel".equals(node.getLocalName())) {
				event.setResult(new SmartLabelModel(number(e, "defaultAngle"), number(e, "defaultDistance"),
						Boolean.parseBoolean(e.getAttribute("autoRotationEnabled")), Boolean.parseBoolean(e.getAttribute("autoFlippingEnabled"))));
			} else if ("SmartEdgeLabelModelParameter".equals(node.getLocalName())) {
				event.setResult(new SmartEdgeLabelModelParameter((int) number(e, "segment"), number(e, "ratio"), number(e, "distance"),
						Boolean.parseBoolean(e.getAttribute("distanceToCenter")), position(e), number(e, "angle")));
			}
		}
	}

	/** The side written by SmartEdgeLabelModelSerializer: center 0, right 1, left 2, else the number itself. */
	private static byte position(Element e) throws GraphMLException {
		String text = e.getAttribute("position");
		return "center".equals(text) ? 0 : "right".equals(text) ? 1 : "left".equals(text) ? 2 : (byte) number(e, "position");
	}

	static double number(Element e, String name) throws GraphMLException {
		try {
			return Double.parseDouble(e.getAttribute(name));
		} catch (NumberFormatException ex) {
			throw new GraphMLException("Bad " + name + " in " + e.getLocalName(), ex);
		}
	}
}
