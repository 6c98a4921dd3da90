/*
 * Traverses a LabelModel element and records the first element inside it (the model) as name and
 * node 0 of its visitor; it does not descend below that element. LabelModelParameterFilter does
 * the same for a ModelParameter element and slot 1.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

public class LabelModelHandler implements NodeFilter {

	private final LabelModelVisitor visitor;
	private final String element;
	private final int slot;

	public LabelModelHandler(LabelModelVisitor visitor) {
		this(visitor, "LabelModel", 0);
	}

	LabelModelHandler(LabelModelVisitor visitor, String element, int slot) {
		this.visitor = visitor;
		this.element = element;
		this.slot = slot;
	}

	public boolean accept(Node node) {
		if (node.getNodeType() != Node.ELEMENT_NODE || element.equals(node.getLocalName())) {
			return true;
		}
		if (LabelModelVisitor.getNodes(visitor)[slot] == null) {
			LabelModelVisitor.getNames(visitor)[slot] = node.getLocalName();
			LabelModelVisitor.getNodes(visitor)[slot] = node;
		}
		return false;
	}
}
