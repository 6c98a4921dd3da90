/*
 * Finds the model and parameter elements of a label element: the element inside its LabelModel
 * child goes to names[0]/nodes[0], the one inside its ModelParameter child to names[1]/nodes[1].
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

public class LabelModelParser {

	public void parse(Node label, String[] names, Node[] nodes) {
		NodeTraversal.traverse(label, new LabelModelVisitor(this, names, nodes));
	}
}
