/*
 * Directed edge of a Graph. Its index is its position among the graph's edges.
 */
package graphlib.base;

public class Edge {
	Graph graph;
	Node2 source;
	Node2 target;
	int index;

	Edge(Graph graph, Node2 source, Node2 target, int index) {
		this.graph = graph;
		this.source = source;
		this.target = target;
		this.index = index;
	}

	public Node2 source() {
		return source;
	}

	public Node2 target() {
		return target;
	}

	/**
	 * The out-edge of source() that follows this one, or null after the last.
	 */
	public Edge nextOutEdge() {
		int i = source.out.indexOf(this) + 1;
		return i < source.out.size() ? (Edge) source.out.get(i) : null;
	}

	public Graph getGraph() {
		return graph;
	}

	public boolean isSelfLoop() {
		return source == target;
	}

	public int index() {
		return index;
	}
}
