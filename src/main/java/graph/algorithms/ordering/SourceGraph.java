/*
 * Source view of a graph: one Vertex per node, in node order, whose edges lead to nodes of
 * graph().
 */
package graph.algorithms.ordering;

import graphlib.base.ChildIterator;
import graphlib.base.Graph;

public class SourceGraph {
	private final Graph graph;

	public SourceGraph(Graph graph) {
		this.graph = graph;
	}

	public Graph graph() {
		return graph;
	}

	public VertexCursor vertices() {
		final ChildIterator nodes = graph.nodes();
		return new VertexCursor() {
			public boolean ok() {
				return nodes.ok();
			}

			public Vertex vertex() {
				return new Vertex(nodes.node());
			}

			public void next() {
				nodes.next();
			}
		};
	}
}
