/*
 * Traverses a LabelModel element and records the first element inside it (the model) as name and
 * node 0 of its visitor; it does not descend below that element.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

public class LabelModelHandler implements NodeFilter {

	private final LabelModelVisitor visitor;

	public LabelModelHandler(LabelModelVisitor visitor) {
		this.visitor = visitor;
	}

	public boolean accept(Node node) {
		if (node.getNodeType() != Node.ELEMENT_NODE || "LabelModel".equals(node.getLocalName())) {
			return true;
		}
		if (LabelModelVisitor.getNodes(visitor)[0] == null) {
			LabelModelVisitor.getNames(visitor)[0] = node.getLocalName();
			LabelModelVisitor.getNodes(visitor)[0] = node;
		}
		return false;
	}
}
