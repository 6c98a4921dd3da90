/*
 * Tree helpers for the layout graph: an undirected tree test, and the turning of a tree's edges
 * so that they all point away from a root.
 */
package graphlib.algo;

import graphlib.base.ChildIterator;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.Node2;
import graphlib.base.NodeList2;
import graphlib.base.NodeQueue;
import graphlib.layout.Graph;

public final class TreeUtils {
	/**
	 * Whether g, read without edge directions, is connected and has no cycle; an empty graph is a
	 * tree.
	 */
	public static boolean isTree(Graph g) {
		if (g.isEmpty())
			return g.edgeCount() == 0;
		if (g.edgeCount() != g.nodeCount() - 1)
			return false;
		boolean[] seen = new boolean[g.nodeCount()];
		NodeList2 stack = new NodeList2();
		stack.push(g.firstNode());
		seen[g.firstNode().index()] = true;
		int reached = 1;
		while (!stack.isEmpty()) {
			Node2 n = (Node2) stack.pop();
			for (EdgeCursor ec = n.edges(); ec.ok(); ec.next()) {
				Edge e = ec.edge();
				Node2 other = e.source() == n ? e.target() : e.source();
				if (!seen[other.index()]) {
					seen[other.index()] = true;
					reached++;
					stack.push(other);
				}
			}
		}
		return reached == g.nodeCount();
	}

	/**
	 * Roots the tree g at its first node without in-edges, reverses in g every edge that points
	 * towards that root and returns the reversed edges.
	 */
	public static NodeQueue edgesToReverse(Graph g) {
		NodeQueue reversed = new NodeQueue();
		if (g.isEmpty())
			return reversed;
		boolean[] hasIn = new boolean[g.nodeCount()];
		for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
			hasIn[ec.edge().target().index()] = true;
		}
		Node2 root = g.firstNode();
		for (ChildIterator it = g.nodes(); it.ok(); it.next()) {
			if (!hasIn[it.node().index()]) {
				root = it.node();
				break;
			}
		}
		boolean[] seen = new boolean[g.nodeCount()];
		seen[root.index()] = true;
		NodeList2 stack = new NodeList2();
		stack.push(root);
		while (!stack.isEmpty()) {
			Node2 n = (Node2) stack.pop();
			for (EdgeCursor ec = n.edges(); ec.ok(); ec.next()) {
				Edge e = ec.edge();
				Node2 other = e.source() == n ? e.target() : e.source();
				if (seen[other.index()])
					continue;
				if (e.target() == n) {
					g.reverseEdge(e);
					reversed.add(e);
				}
				seen[other.index()] = true;
				stack.push(other);
			}
		}
		return reversed;
	}
}
