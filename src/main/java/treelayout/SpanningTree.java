/*
 * Rooted spanning tree of a layout graph whose edges point away from the root: the root is the
 * node without in-edges, leaves have no out-edges, and the height counts the levels.
 */
package treelayout;

import graphlib.base.ChildIterator;
import graphlib.base.EdgeCursor;
import graphlib.base.Node2;

class SpanningTree {
	private Node2 root;
	private int height;

	SpanningTree(graphlib.layout.Graph g) {
		boolean[] hasIn = new boolean[g.nodeCount()];
		for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
			hasIn[ec.edge().target().index()] = true;
		}
		for (ChildIterator it = g.nodes(); it.ok() && root == null; it.next()) {
			if (!hasIn[it.node().index()])
				root = it.node();
		}
		if (root != null)
			height = subtreeHeight(root);
	}

	/**
	 * Number of levels of the subtree under n, n included.
	 */
	private int subtreeHeight(Node2 n) {
		int max = 0;
		for (ChildIterator it = n.successors(); it.ok(); it.next()) {
			max = Math.max(max, subtreeHeight(it.node()));
		}
		return max + 1;
	}

	Node2 getRoot() {
		return root;
	}

	boolean isLeaf(Node2 n) {
		return n.outDegree() == 0;
	}

	int getHeight() {
		return height;
	}
}
