/*
 * Parser-side input handler of the labelstyle key: the n-th LabelStyle element sets the model
 * type and then the position of the node's n-th label.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.editor.GraphNode;
import app.editor.Label;
import app.editor.NodeAccessor;
import graphlib.base.Node2;
import graphml.io.core.GraphMLException;
import graphml.io.core.InputHandler;
import graphml.io.core.ParseContext;
import graphml.io.core.Precedence;

public class StyleWriter implements InputHandler {

	public StyleWriter(GraphMLSerializerRegistry registry) {
	}

	public boolean accepts(Element keyDefinition) {
		return "labelstyle".equals(keyDefinition.getAttribute("yfiles.type"));
	}

	public Precedence getPrecedence() {
		return Precedence.DEFAULT;
	}

	public void parseData(ParseContext context, Node data) throws GraphMLException {
		GraphNode view = ((NodeAccessor) context.getGraph()).getNodeView((Node2) context.lookup(Node2.class));
		int index = 0;
		for (Node child = data.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && "LabelStyle".equals(child.getLocalName()) && index < view.labelCount()) {
				Label label = view.getLabel(index++);
				try {
					label.setModelType(Byte.parseByte(((Element) child).getAttribute("modelType")));
					label.setPosition(Byte.parseByte(((Element) child).getAttribute("position")));
				} catch (NumberFormatException e) {
					throw new GraphMLException("Bad label style", e);
				}
			}
		}
	}

	public void applyDefault(ParseContext context) {
		// Labels without style data keep the placement they were created with.
	}
}
