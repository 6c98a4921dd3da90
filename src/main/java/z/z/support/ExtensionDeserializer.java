/*
 * Deserializer of Extension elements: each Entry child becomes a property (key, value) of a new
 * java.util.Properties.
 */
package z.z.support;

import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;

public class ExtensionDeserializer implements Deserializer {

	/**
	 * Only an element whose local name is Extension produces a result; any other node returns
	 * early and leaves the event's result unset, so other deserializers can handle it.
	 */
	public void readElement(DeserializationEvent event) throws GraphMLException {
		Node node = event.getXmlNode();
		if (node.getNodeType() != Node.ELEMENT_NODE || !"Extension".equals(node.getLocalName())) {
			return;
		}
		Properties properties = new Properties();
		// Only direct children are scanned, and non-element children such as whitespace text are
		// skipped.
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && "Entry".equals(child.getLocalName())) {
				// A repeated key keeps the last Entry's value because setProperty replaces. A
				// missing attribute yields an empty string under the DOM getAttribute contract.
				properties.setProperty(((Element) child).getAttribute("key"), ((Element) child).getAttribute("value"));
			}
		}
		// An Extension with no Entry children still yields an empty Properties result.
		event.setResult(properties);
	}
}
