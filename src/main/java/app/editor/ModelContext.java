/*
 * Model-side owner of a LayoutSyncer (kind 0) for a graph. When the syncer has turned a copied
 * bend or segment node back into a plain node, route gives that node a copy of the view of the
 * source node it stands for.
 */
package app.editor;

import app.ops.LayoutOperations;
import graphlib.base.Graph;
import graphlib.base.Node2;

public class ModelContext implements LayoutHost {
    final Graph graph;

    public ModelContext(Graph graph) {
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
        return 0;
    }

    public GraphNode route(Node2 real, Node2 exchange) {
        return ((NodeAccessor) real.getGraph()).getNodeView(real).createCopy();
    }
}
