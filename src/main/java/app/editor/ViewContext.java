/*
 * View-side owner of a LayoutSyncer (kind 1) for a graph. When the syncer has turned a copied
 * bend or segment node back into a plain node, route clears the routing state of that node's view
 * and hands the view back.
 */
package app.editor;

import app.ops.LayoutOperations;
import graphlib.base.Graph;
import graphlib.base.Node2;

public class ViewContext implements LayoutHost {
    final Graph graph;

    public ViewContext(Graph graph) {
        this.graph = graph;
    }

    /**
     * The graph's layout operations, wrapped in this context's syncer; the graph's own stay as
     * they are.
     */
    public LayoutOperations getLayoutOperations() {
        return new LayoutSyncer(this);
    }

    public int getKind() {
        return 1;
    }

    public GraphNode route(Node2 real, Node2 exchange) {
        return LayoutSyncer.clearBends(real, exchange);
    }
}
