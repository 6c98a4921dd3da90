/*
 * Traverses a ModelParameter element and records the first element inside it (the parameter) as
 * name and node 1 of its visitor; it does not descend below that element.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

public class LabelModelParameterFilter implements NodeFilter {

	private final LabelModelVisitor visitor;

	public LabelModelParameterFilter(LabelModelVisitor visitor) {
		this.visitor = visitor;
	}

	public boolean accept(Node node) {
		if (node.getNodeType() != Node.ELEMENT_NODE || "ModelParameter".equals(node.getLocalName())) {
			return true;
		}
		if (LabelModelVisitor.getNodes(visitor)[1] == null) {
			LabelModelVisitor.getNames(visitor)[1] = node.getLocalName();
			LabelModelVisitor.getNodes(visitor)[1] = node;
		}
		return false;
	}
}
