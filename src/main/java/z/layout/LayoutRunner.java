/*
 * Graph copier: copies the given nodes, and those of the given edges whose both ends are among
 * them, from a source graph into a target graph, through a LayoutOperations. With no target, the
 * operations make a new model. Once the cells are copied, the operations get the
 * original-to-copy maps of nodes and of edges.
 */
package z.layout;

import java.util.HashMap;
import java.util.Map;

import app.ops.LayoutOperations;
import graphlib.base.ChildIterator;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.Graph;
import graphlib.base.Node2;

public class LayoutRunner {
    private final LayoutOperations operations;

    public LayoutRunner(LayoutOperations operations) {
        this.operations = operations;
    }

    /**
     * Returns the target graph, or the new model when target is null.
     */
    public Graph run(Graph source, ChildIterator nodes, EdgeCursor edges, Graph target) {
        if (target == null) {
            target = operations.newModel();
        }
        Map nodeMap = new HashMap();
        for (; nodes.ok(); nodes.next()) {
            Node2 n = nodes.node();
            nodeMap.put(n, operations.copyNode(target, n));
        }
        Map edgeMap = new HashMap();
        for (; edges.ok(); edges.next()) {
            Edge e = edges.edge();
            Node2 s = (Node2) nodeMap.get(e.source());
            Node2 t = (Node2) nodeMap.get(e.target());
            if (s != null && t != null) {
                edgeMap.put(e, operations.copyEdge(target, s, t, e));
            }
        }
        operations.onModelCopiedWithMaps(source, target, nodeMap, edgeMap);
        return target;
    }
}
