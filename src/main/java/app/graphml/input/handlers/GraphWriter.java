/*
 * Parser-side input handler of the selection key: a node whose data is true is selected, a node
 * with other data or without data is not.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.editor.NodeAccessor;
import graphlib.base.Node2;
import graphml.io.core.InputHandler;
import graphml.io.core.ParseContext;
import graphml.io.core.Precedence;

public class GraphWriter implements InputHandler {

	public GraphWriter(GraphMLSerializerRegistry registry) {
	}

	public boolean accepts(Element keyDefinition) {
		return "selection".equals(keyDefinition.getAttribute("yfiles.type"));
	}

	public Precedence getPrecedence() {
		return Precedence.DEFAULT;
	}

	public void parseData(ParseContext context, Node data) {
		((NodeAccessor) context.getGraph()).setSelected((Node2) context.lookup(Node2.class), Boolean.parseBoolean(data.getTextContent().trim()));
	}

	public void applyDefault(ParseContext context) {
		((NodeAccessor) context.getGraph()).setSelected((Node2) context.lookup(Node2.class), false);
	}
}
