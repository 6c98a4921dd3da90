/*
 * Plain copy operations: the copy of a node or an edge is a bare cell of the model graph, without
 * any view data, and a new model is an empty Graph. There is nothing to carry over once a copy is
 * done.
 */
package z.layout;

import java.util.Map;

import app.ops.LayoutOperations;
import graphlib.base.Edge;
import graphlib.base.Graph;
import graphlib.base.Node2;

public class BasicLayoutOperations implements LayoutOperations {
    public Node2 copyNode(Graph model, Node2 node) {
        return model.createNode();
    }

    public Edge copyEdge(Graph model, Node2 source, Node2 target, Edge edge) {
        return model.createEdge(source, target);
    }

    public Graph newModel() {
        return new Graph();
    }

    /**
     * A bare copy has no data beside its structure, so nothing follows the copy.
     */
    public void onModelCopied(Graph source, Graph copy) {
    }

    public void onModelCopiedWithMaps(Graph source, Graph copy, Map nodeMap, Map edgeMap) {
    }
}
