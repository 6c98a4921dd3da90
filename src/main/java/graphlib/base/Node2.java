/*
 * Node of a Graph: registers itself with its graph when made, knows its index and keeps its
 * out-edges (in a sortable order) and in-edges.
 */
package graphlib.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Node2 {
	private final Graph graph;
	private final int index;
	final ArrayList out = new ArrayList();
	final ArrayList in = new ArrayList();

	public Node2(Graph graph) {
		this.graph = graph;
		this.index = graph.nodes.size();
		graph.nodes.add(this);
	}

	public Graph getGraph() {
		return graph;
	}

	public int index() {
		return index;
	}

	/**
	 * A new plain node in the given graph.
	 */
	public Node2 createCopy(Graph graph) {
		return graph.createNode();
	}

	/**
	 * All adjacent edges: out-edges, then in-edges that are not self-loops.
	 */
	public EdgeCursor edges() {
		ArrayList all = new ArrayList(out);
		for (Object e : in) {
			if (!((Edge) e).isSelfLoop())
				all.add(e);
		}
		return new NodeList2.Cursor(all);
	}

	public EdgeCursor outEdges() {
		return new NodeList2.Cursor(out);
	}

	public int outDegree() {
		return out.size();
	}

	public Edge firstOutEdge() {
		return out.isEmpty() ? null : (Edge) out.get(0);
	}

	/**
	 * Targets of the out-edges, in out-edge order.
	 */
	public ChildIterator successors() {
		ArrayList targets = new ArrayList(out.size());
		for (Object e : out) {
			targets.add(((Edge) e).target);
		}
		return new NodeList2.Cursor(targets);
	}

	public void sortOutEdges(Comparator c) {
		Collections.sort(out, c);
	}
}
