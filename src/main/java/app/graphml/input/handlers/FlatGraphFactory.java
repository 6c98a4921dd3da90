/*
 * Creates the nodes and edges of an editor graph read from GraphML: each node gets a generic node
 * realizer and each edge a copy of the graph's default edge realizer, until their data replaces
 * or fills them.
 */
package app.graphml.input.handlers;

import app.editor.NodeAccessor;
import app.editor.NodeRealizer;
import graphlib.base.Edge;
import graphlib.base.Graph;
import graphlib.base.Node2;
import graphml.io.core.InputGraphFactory;

public class FlatGraphFactory implements InputGraphFactory {

	public Node2 createNode(Graph graph) {
		return ((NodeAccessor) graph).createNode(new NodeRealizer());
	}

	public Edge createEdge(Graph graph, Node2 source, Node2 target) {
		NodeAccessor accessor = (NodeAccessor) graph;
		return accessor.createEdge(source, target, accessor.getDefaultEdgeRealizer());
	}
}
