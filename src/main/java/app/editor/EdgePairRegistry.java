/*
 * Holds a source graph, a target graph and copy operations, and records one-to-one pairings between
 * their items in both directions, so either side can find its partner. pairNodes and pairEdges each
 * store a pair twice, once per direction, and the lookup methods read those maps. clearAll empties
 * all four maps at once. copy runs a LayoutRunner over the two graphs with an adapter that
 * wraps this registry.
 */
package app.editor;

import java.util.Collection;
import app.ops.LayoutOperations;
import z.layout.LayoutRunner;
import z.layout.GraphCollections;
import graphlib.base.Edge;
import graphlib.base.Node2;

/**
 * Keeps two-way mappings between the elements of a source and a target graph.
 */
final class EdgePairRegistry {
    final NodeAccessor sourceGraph;
    final LayoutOperations operations;
    final NodeAccessor targetGraph;
    private final PairMap edgeToCopy;
    private final PairMap nodeToCopy;
    private final PairMap copyToEdge;
    private final PairMap copyToNode;

    EdgePairRegistry(NodeAccessor sourceGraph, LayoutOperations operations, NodeAccessor targetGraph) {
        this.sourceGraph = sourceGraph;
        this.operations = operations;
        this.targetGraph = targetGraph;
        edgeToCopy = new PairMap();
        nodeToCopy = new PairMap();
        copyToEdge = new PairMap();
        copyToNode = new PairMap();
    }

    /**
     * Given the second argument of pairNodes, returns the first.
     */
    Node2 originalOfNode(Node2 copy) {
        return (Node2) copyToNode.get(copy);
    }

    /**
     * Reads nodeToCopy, which pairNodes keyed by its first argument, so this returns the second
     * argument.
     */
    Node2 copyOfNode(Node2 node) {
        return (Node2) nodeToCopy.get(node);
    }

    /**
     * Reads copyToEdge: given the second argument of pairEdges, returns the first.
     */
    Edge originalOfEdge(Edge copy) {
        return (Edge) copyToEdge.get(copy);
    }

    /**
     * Reads edgeToCopy: given the first argument of pairEdges, returns the second.
     */
    Edge copyOfEdge(Edge edge) {
        return (Edge) edgeToCopy.get(edge);
    }

    void copy(Collection nodes, Collection edges) {
        new LayoutRunner(createLayoutAdapter()).run(sourceGraph, GraphCollections.nodesOfIter(nodes), GraphCollections.edgesOfIter(edges), targetGraph);
    }

    void clearAll() {
        edgeToCopy.clear();
        nodeToCopy.clear();
        copyToEdge.clear();
        copyToNode.clear();
    }

    void pairNodes(Node2 node, Node2 copy) {
        nodeToCopy.pair(node, copy);
        copyToNode.pair(copy, node);
    }

    void pairEdges(Edge edge, Edge copy) {
        edgeToCopy.pair(edge, copy);
        copyToEdge.pair(copy, edge);
    }

    LayoutOperations createLayoutAdapter() {
        return new LayoutAdapter(this);
    }
}
