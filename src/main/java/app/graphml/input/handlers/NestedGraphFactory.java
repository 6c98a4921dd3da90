/*
 * Creates the nodes and edges read from GraphML into an editor graph that already has a node
 * hierarchy, like FlatGraphFactory; each new node is placed at the top level of that hierarchy.
 */
package app.graphml.input.handlers;

import app.editor.NodeAccessor;
import app.editor.NodeRealizer;
import graphlib.base.Edge;
import graphlib.base.Graph;
import graphlib.base.Node2;
import graphml.io.core.InputGraphFactory;

public class NestedGraphFactory implements InputGraphFactory {

	public Node2 createNode(Graph graph) {
		Node2 node = ((NodeAccessor) graph).createNode(new NodeRealizer());
		((NodeAccessor) graph).getGroupHierarchy().put(node, null);
		return node;
	}

	public Edge createEdge(Graph graph, Node2 source, Node2 target) {
		NodeAccessor accessor = (NodeAccessor) graph;
		return accessor.createEdge(source, target, accessor.getDefaultEdgeRealizer());
	}
}
