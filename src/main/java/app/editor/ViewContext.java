/*
 * View-side owner of a LayoutSyncer (kind 1) for a graph. When the syncer has turned a copied
 * bend or segment node back into a plain node, route clears the routing state of that node's view
 * and hands the view back.
 */
package app.editor;

import graphlib.base.Graph;
import graphlib.base.Node2;

public class ViewContext implements LayoutHost {
    final Graph graph;

    public ViewContext(Graph graph) {
        this.graph = graph;
    }

    public int getKind() {
        return 1;
    }

    public GraphNode route(Node2 real, Node2 exchange) {
        return LayoutSyncer.clearBends(real, exchange);
    }
}
