/*
 * Value-level graph factory: makes a model graph for a source object, and a node or an edge of a
 * model from a value (a source node or edge, or any other object).
 */
package z.graph;

import graphlib.base.Edge;
import graphlib.base.Graph;
import graphlib.base.Node2;

public interface GraphFactory {
    Graph createModel(Object source);

    Node2 copyNodeValue(Graph model, Object value);

    Edge copyEdgeValue(Graph model, Node2 source, Node2 target, Object value);
}
