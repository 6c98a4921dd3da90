/*
 * Places one node under the context's parent in the node hierarchy.
 */
package app.editor;

import graphlib.base.Node2;

public class NodePlacer implements Step {
    private final PlacementContext context;
    private final Node2 node;

    public NodePlacer(PlacementContext context, Node2 node) {
        this.context = context;
        this.node = node;
    }

    public boolean step() {
        context.hierarchy.put(node, context.parent);
        return true;
    }
}
