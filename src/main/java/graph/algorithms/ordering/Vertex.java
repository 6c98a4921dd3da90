/*
 * Vertex of a SourceGraph: one node of the graph, whose edges are that node's out-edges.
 */
package graph.algorithms.ordering;

import graphlib.base.EdgeCursor;
import graphlib.base.Node2;

public class Vertex {
	private final Node2 node;

	Vertex(Node2 node) {
		this.node = node;
	}

	/**
	 * A fresh cursor over the out-edges on each call.
	 */
	public EdgeCursor edges() {
		return node.outEdges();
	}
}
