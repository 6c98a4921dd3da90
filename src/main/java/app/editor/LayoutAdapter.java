/*
 * Copy operations of an EdgePairRegistry: every call goes to the registry's own layout
 * operations, and each node or edge copy is recorded with its original in the registry. Nodes are
 * recorded with pairNodes and edges with pairEdges, as those registry methods take them.
 */
package app.editor;

import java.util.Map;

import app.ops.LayoutOperations;
import graphlib.base.Edge;
import graphlib.base.Graph;
import graphlib.base.Node2;

public class LayoutAdapter implements LayoutOperations {
    private final EdgePairRegistry registry;

    public LayoutAdapter(EdgePairRegistry registry) {
        this.registry = registry;
    }

    public Node2 copyNode(Graph model, Node2 node) {
        Node2 copy = registry.operations.copyNode(model, node);
        registry.pairNodes(node, copy);
        return copy;
    }

    public Edge copyEdge(Graph model, Node2 source, Node2 target, Edge edge) {
        Edge copy = registry.operations.copyEdge(model, source, target, edge);
        registry.pairEdges(edge, copy);
        return copy;
    }

    public Graph newModel() {
        return registry.operations.newModel();
    }

    public void onModelCopied(Graph source, Graph copy) {
        registry.operations.onModelCopied(source, copy);
    }

    public void onModelCopiedWithMaps(Graph source, Graph copy, Map nodeMap, Map edgeMap) {
        registry.operations.onModelCopiedWithMaps(source, copy, nodeMap, edgeMap);
    }
}
