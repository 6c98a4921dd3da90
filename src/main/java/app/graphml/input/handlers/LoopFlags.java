/*
 * Base of the node-realizer serializers. It maps the GraphmlSerializer contract onto a few hooks:
 * the element name and namespace, the realizer class, the attributes and the children. The data
 * every node realizer has is written here: its geometry as a Geometry element and the text of each
 * label as a NodeLabel element; reading sets both back. The static flag is an opaque switch that
 * stays 0.
 */
package app.graphml.input.handlers;

import static app.graphml.input.handlers.SmartLabelModelDeserializer.number;

import java.lang.reflect.Constructor;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.editor.GraphNode;
import app.editor.Label;
import app.editor.NodeRealizer;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;

public abstract class LoopFlags implements GraphmlSerializer {

	public static int flag;

	private static final ElementMatcher LABEL_STYLES = new ConfigurationDispatchHandler();

	public abstract String getElementName();

	public abstract String getNamespaceUri();

	public abstract Class getRealizerClass();

	public void writeAttributes(GraphNode realizer, XmlWriter writer, WriteContext context) {
	}

	public void writeChildren(GraphNode realizer, XmlWriter writer, WriteContext context) throws WriteException {
		// Attributes go first, while the realizer element is still open for them.
		writeAttributes(realizer, writer, context);
		writer.writeStartElement("Geometry", getNamespaceUri())
				.writeAttribute("x", realizer.getX())
				.writeAttribute("y", realizer.getY())
				.writeAttribute("width", realizer.getWidth())
				.writeAttribute("height", realizer.getHeight())
				.writeEndElement();
		for (int i = 0; i < realizer.labelCount(); i++) {
			writer.writeStartElement("NodeLabel", getNamespaceUri())
					.writeText(realizer.getLabel(i).getLabelText())
					.writeEndElement();
		}
	}

	public void readAttributes(GraphNode realizer, Node node, ParseContext context) throws GraphMLException {
		NodeList children = node.getChildNodes();
		int label = 0;
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element e = (Element) child;
			if ("Geometry".equals(e.getLocalName())) {
				realizer.getLayout().setFrame(number(e, "x"), number(e, "y"), number(e, "width"), number(e, "height"));
			} else if ("NodeLabel".equals(e.getLocalName())) {
				Label l;
				if (label < realizer.labelCount()) {
					l = realizer.getLabel(label);
					l.setLabelText(e.getTextContent());
				} else {
					realizer.addLabel(l = new Label(e.getTextContent()));
				}
				label++;
				String style = e.getAttribute("configuration");
				if (style.length() > 0) {
					// A style the label registry does not know goes to the registered fallback.
					LABEL_STYLES.dispatch(l, e, context);
					try {
						l.setStyle(style);
					} catch (IllegalArgumentException ex) {
						throw new GraphMLException("Unknown configuration " + style, ex);
					}
				}
			}
		}
	}

	public String getName() {
		return getElementName();
	}

	public String getQualifiedName() {
		return getNamespaceUri();
	}

	public String getPrefix() {
		return "y";
	}

	public void readInto(GraphNode realizer, Node node, ParseContext context) throws GraphMLException {
		readAttributes(realizer, node, context);
	}

	public void writeInto(GraphNode realizer, XmlWriter writer, WriteContext context) throws WriteException {
		// Everything was written by writeChildren.
	}

	public boolean canWrite(GraphNode realizer, WriteContext context) {
		return realizer.getClass() == getRealizerClass();
	}

	public boolean canRead(Node node, ParseContext context) {
		return node.getNodeType() == Node.ELEMENT_NODE && getElementName().equals(node.getLocalName())
				&& getNamespaceUri().equals(node.getNamespaceURI());
	}

	public GraphNode read(Node node, ParseContext context) throws GraphMLException {
		GraphNode realizer;
		try {
			// Without a realizer class of its own, the element is read into a generic realizer.
			Constructor c = (getRealizerClass() == null ? NodeRealizer.class : getRealizerClass()).getDeclaredConstructor();
			c.setAccessible(true);
			realizer = (GraphNode) c.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new GraphMLException("Cannot create a realizer for " + getElementName(), e);
		}
		readInto(realizer, node, context);
		return realizer;
	}
}
