/*
 * Parser-side input handler of the edgegraphics key: the realizer element inside an edge's data
 * is read by the registry's edge serializer of that element name. The data is read into the
 * edge's realizer, which must be of the serializer's realizer class. An element no serializer
 * knows is read by FallbackEdgeRealizerSerializer when the parser ignores unknown realizers, and
 * fails the parse otherwise.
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
				EdgeView view = ((NodeAccessor) context.getGraph()).getEdgeView((Edge) context.lookup(Edge.class));
				if (serializer.getRealizerClass() != null && !serializer.getRealizerClass().isInstance(view)) {
					throw new GraphMLException("The edge realizer " + view.getClass().getName() + " cannot hold " + child.getLocalName());
				}
				serializer.readRealizerAttributes(view, child, context);
				return;
			}
		}
	}

	private EdgeGraphmlSerializer find(Node element) {
		for (Iterator it = GraphMLSerializerRegistry.getReaders(registry).iterator(); it.hasNext();) {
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
