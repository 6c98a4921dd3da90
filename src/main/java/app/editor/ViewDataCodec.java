/*
 * Codec of view geometry, both serializer and deserializer: a Rectangle2D is written as a
 * Geometry element with x, y, width and height, and such an element is read back as a
 * Rectangle2D.Double. A Geometry element without x (a port's) is left to other deserializers; a
 * malformed number fails the parse.
 */
package app.editor;

import java.awt.geom.Rectangle2D;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;
import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;

public class ViewDataCodec implements Deserializer, SerializationHandler {

	public void readElement(DeserializationEvent event) throws GraphMLException {
		Node node = event.getXmlNode();
		if (node.getNodeType() == Node.ELEMENT_NODE && "Geometry".equals(node.getLocalName())
				&& ((Element) node).hasAttribute("x")) {
			Element e = (Element) node;
			try {
				event.setResult(new Rectangle2D.Double(Double.parseDouble(e.getAttribute("x")), Double.parseDouble(e.getAttribute("y")),
						Double.parseDouble(e.getAttribute("width")), Double.parseDouble(e.getAttribute("height"))));
			} catch (NumberFormatException ex) {
				throw new GraphMLException("Bad Geometry", ex);
			}
		}
	}

	public void handleSerialization(SerializationEvent event) throws WriteException {
		if (event.getItem() instanceof Rectangle2D) {
			Rectangle2D r = (Rectangle2D) event.getItem();
			event.getWriter().writeStartElement("Geometry", "http://www.yworks.com/xml/graphml")
					.writeAttribute("x", r.getX()).writeAttribute("y", r.getY())
					.writeAttribute("width", r.getWidth()).writeAttribute("height", r.getHeight())
					.writeEndElement();
			event.setHandled(true);
		}
	}
}
