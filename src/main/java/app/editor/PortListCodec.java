/*
 * Codec of port lists, both serializer and deserializer: a non-empty list of ports is written as
 * a Ports element with one Port element per port, holding a Geometry element with the port's
 * serialized geometry; such an element is read back as a list of new ports whose geometry is the
 * deserialized content of each Port element.
 */
package app.editor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;

import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;
import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;
import graphml.io.core.GraphMLParser;

public class PortListCodec implements Deserializer, SerializationHandler {

	public void readElement(DeserializationEvent event) throws GraphMLException {
		Node node = event.getXmlNode();
		if (node.getNodeType() != Node.ELEMENT_NODE || !"Ports".equals(node.getLocalName())) {
			return;
		}
		List ports = new ArrayList();
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && "Port".equals(child.getLocalName())) {
				Port port = new Port();
				for (Node geometry = child.getFirstChild(); geometry != null; geometry = geometry.getNextSibling()) {
					if (geometry.getNodeType() == Node.ELEMENT_NODE) {
						Object value = GraphMLParser.deserialize(geometry);
						if (!(value instanceof PortLocationParameter)) {
							throw new GraphMLException("Bad port geometry " + geometry.getLocalName());
						}
						port.geometry = (PortLocationParameter) value;
					}
				}
				ports.add(port);
			}
		}
		event.setResult(ports);
	}

	public void handleSerialization(SerializationEvent event) throws WriteException {
		if (!(event.getItem() instanceof List) || ((List) event.getItem()).isEmpty()) {
			return;
		}
		List ports = (List) event.getItem();
		for (Iterator it = ports.iterator(); it.hasNext();) {
			if (!(it.next() instanceof Port)) {
				return;
			}
		}
		event.getWriter().writeStartElement("Ports", "http://www.yworks.com/xml/graphml");
		for (Iterator it = ports.iterator(); it.hasNext();) {
			event.getWriter().writeStartElement("Port", "http://www.yworks.com/xml/graphml");
			event.getWriter().writeStartElement("Geometry", "http://www.yworks.com/xml/graphml");
			event.getContext().serialize(((Port) it.next()).getGeometry());
			event.getWriter().writeEndElement().writeEndElement();
		}
		event.getWriter().writeEndElement();
		event.setHandled(true);
	}
}
