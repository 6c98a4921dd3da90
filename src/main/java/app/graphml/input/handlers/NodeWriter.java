/*
 * Parser-side input handler of the nodegraphics key: the realizer element inside a node's data
 * is read by the first node serializer of the registry that can read it, and the result becomes
 * the node's realizer. An element no serializer reads is skipped with a warning when the parser
 * ignores unknown realizers, and fails the parse otherwise.
 */
package app.graphml.input.handlers;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.editor.NodeAccessor;
import graphlib.base.Node2;
import graphml.io.core.GraphMLException;
import graphml.io.core.InputHandler;
import graphml.io.core.ParseContext;
import graphml.io.core.Precedence;
import z.util.Log;

public class NodeWriter implements InputHandler {

	private final GraphMLSerializerRegistry registry;

	public NodeWriter(GraphMLSerializerRegistry registry) {
		this.registry = registry;
	}

	public boolean accepts(Element keyDefinition) {
		return "nodegraphics".equals(keyDefinition.getAttribute("yfiles.type"));
	}

	public Precedence getPrecedence() {
		return Precedence.DEFAULT;
	}

	public void parseData(ParseContext context, Node data) throws GraphMLException {
		for (Node child = data.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			for (Iterator it = GraphMLSerializerRegistry.getNodeSerializers(registry).iterator(); it.hasNext();) {
				GraphmlSerializer serializer = (GraphmlSerializer) it.next();
				if (serializer.canRead(child, context)) {
					((NodeAccessor) context.getGraph()).setGraphNode((Node2) context.lookup(Node2.class), serializer.read(child, context));
					return;
				}
			}
			if (!ContextFlags.isEnabled(context, "y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS")) {
				throw new GraphMLException("Unknown node realizer " + child.getNamespaceURI() + ":" + child.getLocalName());
			}
			Log.warn("Skipping unknown node realizer " + child.getNamespaceURI() + ":" + child.getLocalName());
		}
	}

	public void applyDefault(ParseContext context) {
		// A node without realizer data keeps the realizer it was created with.
	}
}
