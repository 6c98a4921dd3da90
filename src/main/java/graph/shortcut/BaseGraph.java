/*
 * Base of OrderedGraph: holds the graph and hands out the order in which its nodes are visited.
 * The default order is the graph's own node order, taken on first use and kept until reset().
 */
package graph.shortcut;

import java.util.Arrays;
import java.util.Iterator;

import graphlib.base.Graph;
import graphlib.base.Node2;

public class BaseGraph {
    protected Graph graph;
    private Node2[] order;

    public BaseGraph() {
    }

    public BaseGraph(Graph graph) {
        this.graph = graph;
    }

    //forget the order taken from the graph
    protected void reset() {
        order = null;
    }

    Iterator nodeIterator() {
        if(order == null)
            order = graph.getNodeArray();
        return Arrays.asList(order).iterator();
    }
}
