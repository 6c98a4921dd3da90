/*
 * Codec of bend lists, both serializer and deserializer: a list whose elements are all points is
 * written as a Path element with one Point (x, y) per bend, and such an element is read back as
 * a list of Point2D.Double. A malformed number fails the parse.
 */
package app.editor;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;
import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;

public class BendListCodec implements Deserializer, SerializationHandler {

	public void readElement(DeserializationEvent event) throws GraphMLException {
		Node node = event.getXmlNode();
		if (node.getNodeType() != Node.ELEMENT_NODE || !"Path".equals(node.getLocalName())) {
			return;
		}
		List bends = new ArrayList();
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && "Point".equals(child.getLocalName())) {
				try {
					bends.add(new Point2D.Double(Double.parseDouble(((Element) child).getAttribute("x")), Double.parseDouble(((Element) child).getAttribute("y"))));
				} catch (NumberFormatException e) {
					throw new GraphMLException("Bad bend point", e);
				}
			}
		}
		event.setResult(bends);
	}

	public void handleSerialization(SerializationEvent event) throws WriteException {
		if (!(event.getItem() instanceof List)) {
			return;
		}
		List bends = (List) event.getItem();
		for (Iterator it = bends.iterator(); it.hasNext();) {
			if (!(it.next() instanceof Point2D)) {
				return;
			}
		}
		XmlWriter writer = event.getWriter().writeStartElement("Path", "http://www.yworks.com/xml/graphml");
		for (Iterator it = bends.iterator(); it.hasNext();) {
			Point2D p = (Point2D) it.next();
			writer.writeStartElement("Point", "http://www.yworks.com/xml/graphml").writeAttribute("x", p.getX()).writeAttribute("y", p.getY()).writeEndElement();
		}
		writer.writeEndElement();
		event.setHandled(true);
	}
}
