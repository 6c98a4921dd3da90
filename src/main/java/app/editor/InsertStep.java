/*
 * Inserts the edges of one node: every edge at the node that has a route in the hierarchy is
 * attached to the route's real end nodes.
 */
package app.editor;

import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.Node2;
import z.z.hierarchy.GroupHierarchy;

public class InsertStep implements Step {
    private final PlacementContext context;
    private final Node2 node;

    public InsertStep(PlacementContext context, Node2 node) {
        this.context = context;
        this.node = node;
    }

    public boolean step() {
        GroupHierarchy h = context.hierarchy;
        for (EdgeCursor ec = node.edges(); ec.ok(); ec.next()) {
            Edge e = ec.edge();
            if (h.hasRoute(e)) {
                Node2 s = h.getStart(e);
                Node2 t = h.getLastNode(e);
                if (s != e.source() || t != e.target()) {
                    node.getGraph().changeEdge(e, s, t);
                }
            }
        }
        return true;
    }
}
