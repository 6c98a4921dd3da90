/*
 * Snapshot list of the nodes a node cursor covers, taken from its current position on.
 */
package graphlib.base;

import java.util.ArrayList;

public class ChildSet {
	private final ArrayList nodes;

	public ChildSet(ChildIterator it) {
		nodes = new ArrayList(it.size());
		for (; it.ok(); it.next()) {
			nodes.add(it.node());
		}
	}

	public Node2 firstNode() {
		return nodes.isEmpty() ? null : (Node2) nodes.get(0);
	}

	public int size() {
		return nodes.size();
	}

	public ChildIterator nodes() {
		return new NodeList2.Cursor(nodes);
	}
}
