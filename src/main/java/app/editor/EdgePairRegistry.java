/*
 * Holds a source graph, a target graph and a layout, and records one-to-one pairings between their
 * items in both directions, so either side can find its partner. pairEdges and pairNodes each
 * store a pair twice, once per direction, and the lookup methods read those maps. clearAll empties
 * all four maps at once. layoutEdges runs a LayoutRunner over the two graphs with an adapter that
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
    final LayoutOperations layout;
    final NodeAccessor targetGraph;
    private final PairMap forwardMap;
    private final PairMap reverseMap;
    private final PairMap forwardEdgeMap;
    private final PairMap reverseEdgeMap;

    EdgePairRegistry(NodeAccessor sourceGraph, LayoutOperations layout, NodeAccessor targetGraph) {
        this.sourceGraph = sourceGraph;
        this.layout = layout;
        this.targetGraph = targetGraph;
        forwardMap = new PairMap();
        reverseMap = new PairMap();
        forwardEdgeMap = new PairMap();
        reverseEdgeMap = new PairMap();
    }

    /**
     * Given the second argument of pairEdges, returns the first.
     */
    Node2 reverseEdgeOf(Node2 edge) {
        return (Node2) reverseEdgeMap.get(edge);
    }

    /**
     * Reads reverseMap, which pairEdges keyed by its first argument, so this returns the second
     * argument.
     */
    Node2 forwardEdgeOf(Node2 edge) {
        return (Node2) reverseMap.get(edge);
    }

    /**
     * Reads forwardEdgeMap: given the second argument of pairNodes, returns the first.
     */
    Edge forwardNodeOf(Edge node) {
        return (Edge) forwardEdgeMap.get(node);
    }

    /**
     * Reads forwardMap: given the first argument of pairNodes, returns the second.
     */
    Edge reverseNodeOf(Edge node) {
        return (Edge) forwardMap.get(node);
    }

    void layoutEdges(Collection edges, Collection interList) {
        LayoutRunner layoutRunner = new LayoutRunner(createLayoutAdapter());

        layoutRunner.run(sourceGraph, GraphCollections.nodesOfIter(edges), GraphCollections.edgesOfIter(interList), targetGraph);
    }

    void clearAll() {
        forwardMap.clear();
        reverseMap.clear();
        forwardEdgeMap.clear();
        reverseEdgeMap.clear();
    }

    void pairEdges(Node2 edge, Node2 edge2) {
        reverseMap.pair(edge, edge2);
        reverseEdgeMap.pair(edge2, edge);
    }

    void pairNodes(Edge node, Edge node2) {
        forwardMap.pair(node, node2);
        forwardEdgeMap.pair(node2, node);
    }

    LayoutOperations createLayoutAdapter() {
        return new LayoutAdapter(this);
    }
}
