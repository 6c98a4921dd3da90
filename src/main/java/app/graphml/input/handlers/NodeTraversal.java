/*
 * Walks a DOM subtree depth first and offers each node to a filter; a node the filter rejects is
 * not descended into.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

public final class NodeTraversal {

	public static void traverse(Node root, NodeFilter filter) {
		if (!filter.accept(root)) {
			return;
		}
		for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
			traverse(child, filter);
		}
	}
}
