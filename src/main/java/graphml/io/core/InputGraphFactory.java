/*
 * Creates the graph elements while a GraphML document is parsed.
 */
package graphml.io.core;

import graphlib.base.Edge;
import graphlib.base.Graph;
import graphlib.base.Node2;

public interface InputGraphFactory {
    Node2 createNode(Graph graph);

    Edge createEdge(Graph graph, Node2 source, Node2 target);
}
