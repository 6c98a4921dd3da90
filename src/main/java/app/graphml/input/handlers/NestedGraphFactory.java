/*
 * Creates the nodes and edges read from GraphML into an editor graph that already has a node
 * hierarchy, like FlatGraphFactory; each new node is placed at the top level of that hierarchy.
 */
package app.graphml.input.handlers;

import app.editor.NodeAccessor;
import graphlib.base.Graph;
import graphlib.base.Node2;

public class NestedGraphFactory extends FlatGraphFactory {

	public Node2 createNode(Graph graph) {
		Node2 node = super.createNode(graph);
		((NodeAccessor) graph).getGroupHierarchy().put(node, null);
		return node;
	}
}
