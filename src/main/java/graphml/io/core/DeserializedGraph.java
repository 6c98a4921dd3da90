/*
 * A graph built from the graph element nested inside a data element.
 */
package graphml.io.core;

import graphlib.base.Graph;

public class DeserializedGraph {
    private final Graph graph;

    public DeserializedGraph(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }
}
