/*
 * Prepares one node for the insertion of its edges: a node that the hierarchy marks as a bend
 * node or a segment node loses that mark and becomes a plain node.
 */
package app.editor;

import graphlib.base.Node2;
import z.z.hierarchy.GroupHierarchy;

public class PreInsertStep implements Step {
    private final PlacementContext context;
    private final Node2 node;

    public PreInsertStep(PlacementContext context, Node2 node) {
        this.context = context;
        this.node = node;
    }

    public boolean step() {
        GroupHierarchy h = context.hierarchy;
        if (h.isBendNode(node)) {
            h.removeBendNode(node);
        } else if (h.isSegment(node)) {
            h.removeSegment(node);
        }
        return true;
    }
}
