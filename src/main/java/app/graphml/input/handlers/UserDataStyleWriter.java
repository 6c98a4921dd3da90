/*
 * Parser-side input handler of the userdata key: the decoded value of a node's data (its first child
 * element through the registered deserializers, else its text through the default codec) is stored
 * in the graph's data provider "userdata", which is created when the graph has none.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import graphlib.base.Graph;
import graphlib.base.Node2;
import graphlib.base.NodeMap;
import graphml.io.core.GraphMLParser;
import graphml.io.core.GraphMLException;
import graphml.io.core.InputHandler;
import graphml.io.core.ParseContext;
import graphml.io.core.Precedence;
import z.util.ObjectCodecs;

public class UserDataStyleWriter implements InputHandler {

	public UserDataStyleWriter(GraphMLSerializerRegistry registry) {
	}

	public boolean accepts(Element keyDefinition) {
		return "userdata".equals(keyDefinition.getAttribute("yfiles.type"));
	}

	public Precedence getPrecedence() {
		return Precedence.DEFAULT;
	}

	public void parseData(ParseContext context, Node data) throws GraphMLException {
		Graph graph = context.getGraph();
		NodeMap userData = graph.getDataProvider("userdata");
		if (userData == null) {
			graph.putData("userdata", userData = graph.createNodeMap());
		}
		Node child = data.getFirstChild();
		while (child != null && child.getNodeType() != Node.ELEMENT_NODE) {
			child = child.getNextSibling();
		}
		try {
			userData.set(context.lookup(Node2.class), child != null ? GraphMLParser.deserialize(child)
					: ObjectCodecs.getDefault().decode(data.getTextContent()));
		} catch (IllegalArgumentException e) {
			throw new GraphMLException("Cannot read user data", e);
		}
	}

	public void applyDefault(ParseContext context) {
		// A node without user data gets no entry.
	}
}
