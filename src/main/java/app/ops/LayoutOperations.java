/*
 * Copy factory a graph copier drives: create the target graph, copy each node, copy each edge
 * between copied ends, then finish with the original-to-copy maps.
 */
package app.ops;

import java.util.Map;

import graphlib.base.Edge;
import graphlib.base.Graph;
import graphlib.base.Node2;

public interface LayoutOperations {
	Node2 copyNode(Graph model, Node2 node);

	Edge copyEdge(Graph model, Node2 source, Node2 target, Edge edge);

	Graph newModel();

	void onModelCopied(Graph source, Graph copy);

	void onModelCopiedWithMaps(Graph source, Graph copy, Map nodeMap, Map edgeMap);
}
