/*
 * Parser-side input handler of the edgegraphics key: the realizer element inside an edge's data
 * is read by the registry's edge serializer of that element name, which creates the realizer, and
 * the result becomes the edge's realizer. An element no serializer knows is read by
 * FallbackEdgeRealizerSerializer when the parser ignores unknown realizers, and fails the parse
 * otherwise.
 */
package app.graphml.input.handlers;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.editor.EdgeView;
import app.editor.NodeAccessor;
import graphlib.base.Edge;
import graphml.io.core.GraphMLException;
import graphml.io.core.InputHandler;
import graphml.io.core.ParseContext;
import graphml.io.core.Precedence;

public class EdgeWriter implements InputHandler {

	private final GraphMLSerializerRegistry registry;

	public EdgeWriter(GraphMLSerializerRegistry registry) {
		this.registry = registry;
	}

	public boolean accepts(Element keyDefinition) {
		return "edgegraphics".equals(keyDefinition.getAttribute("yfiles.type"));
	}

	public Precedence getPrecedence() {
		return Precedence.DEFAULT;
	}

	public void parseData(ParseContext context, Node data) throws GraphMLException {
		if (!(context.getGraph() instanceof NodeAccessor)) {
			return;
		}
		for (Node child = data.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				EdgeGraphmlSerializer serializer = find(child);
				if (serializer == null) {
					if (!ContextFlags.isEnabled(context, "y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS")) {
						throw new GraphMLException("Unknown edge realizer " + child.getNamespaceURI() + ":" + child.getLocalName());
					}
					serializer = FallbackEdgeRealizerSerializer.getInstance();
				}
				EdgeView view = serializer.createRealizer(child, context);
				serializer.readRealizerAttributes(view, child, context);
				((NodeAccessor) context.getGraph()).setEdgeView((Edge) context.lookup(Edge.class), view);
				return;
			}
		}
	}

	private EdgeGraphmlSerializer find(Node element) {
		for (Iterator it = GraphMLSerializerRegistry.getEdgeSerializers(registry).iterator(); it.hasNext();) {
			EdgeGraphmlSerializer serializer = (EdgeGraphmlSerializer) it.next();
			if (serializer.getElementName().equals(element.getLocalName()) && serializer.getNamespace().equals(element.getNamespaceURI())) {
				return serializer;
			}
		}
		return null;
	}

	public void applyDefault(ParseContext context) {
		// An edge without realizer data keeps the realizer it was created with.
	}
}
