/*
 * Deserializer of Arrow elements: a new instance of the arrow handler class the element names.
 * A class that cannot be created, or that is no arrow handler, fails the parse.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.editor.ju;
import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;

public class ArrowDeserializer implements Deserializer {

	public void readElement(DeserializationEvent event) throws GraphMLException {
		Node node = event.getXmlNode();
		if (node.getNodeType() == Node.ELEMENT_NODE && "Arrow".equals(node.getLocalName())
				&& "http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
			String name = ((Element) node).getAttribute("class");
			try {
				event.setResult((ju) Class.forName(name).getDeclaredConstructor().newInstance());
			} catch (ReflectiveOperationException | ClassCastException e) {
				throw new GraphMLException("Cannot create arrow " + name, e);
			}
		}
	}
}
