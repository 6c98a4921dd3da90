/*
 * Base graph: owns its nodes and edges in index order, creates them, moves edge ends, and keeps
 * named data providers (NodeMap) by key. The editor graph and the layout graph extend it.
 */
package graphlib.base;

import java.util.ArrayList;
import java.util.HashMap;

import app.ops.LayoutOperations;
import graphlib.util.Toolkit;
import z.layout.BasicLayoutOperations;

public class Graph {
	/** Opaque flag: stays 0. */
	public static int counter;

	final ArrayList nodes = new ArrayList();
	private final ArrayList edges = new ArrayList();
	private final HashMap dataProviders = new HashMap();

	public Graph() {
	}

	public Node2 createNode() {
		return new Node2(this);
	}

	public Edge createEdge(Node2 source, Node2 target) {
		Edge e = new Edge(this, source, target, edges.size());
		edges.add(e);
		source.out.add(e);
		target.in.add(e);
		return e;
	}

	public int nodeCount() {
		return nodes.size();
	}

	public int edgeCount() {
		return edges.size();
	}

	public boolean isEmpty() {
		return nodes.isEmpty();
	}

	public Node2[] getNodeArray() {
		return (Node2[]) nodes.toArray(new Node2[nodes.size()]);
	}

	public Node2 firstNode() {
		return nodes.isEmpty() ? null : (Node2) nodes.get(0);
	}

	public Edge firstEdge() {
		return edges.isEmpty() ? null : (Edge) edges.get(0);
	}

	public ChildIterator nodes() {
		return new NodeList2.Cursor(nodes);
	}

	public EdgeCursor edges() {
		return new NodeList2.Cursor(edges);
	}

	public void reverseEdge(Edge e) {
		changeEdge(e, e.target, e.source);
	}

	/**
	 * Moves the edge's ends to the given nodes.
	 */
	public void changeEdge(Edge edge, Node2 newSource, Node2 newTarget) {
		edge.source.out.remove(edge);
		edge.target.in.remove(edge);
		edge.source = newSource;
		edge.target = newTarget;
		newSource.out.add(edge);
		newTarget.in.add(edge);
	}

	public LayoutOperations getLayoutOperations() {
		return new BasicLayoutOperations();
	}

	public NodeMap getDataProvider(Object key) {
		return (NodeMap) dataProviders.get(key);
	}

	public void putData(Object key, NodeMap data) {
		dataProviders.put(key, data);
	}

	public void removeDataProvider(Object key) {
		dataProviders.remove(key);
	}

	public NodeMap createNodeMap() {
		return Toolkit.createNodeMap();
	}

	/**
	 * Drops what the map holds; the map belongs to the caller and is not kept by the graph.
	 */
	public void disposeNodeMap(NodeMap map) {
		((Toolkit.DataMap) map).backing.clear();
	}
}
