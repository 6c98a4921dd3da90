/*
 * The nodes hit at a point: every candidate node whose realizer contains the point, the topmost
 * (last painted) first. With firstOnly set only the topmost hit is kept.
 */
package app.editor;

import graphlib.base.ListCursor;
import graphlib.base.Node2;
import graphlib.base.NodeList2;

public class HitInfo {
    private final NodeList2 hits = new NodeList2();

    public HitInfo(NodeAccessor graph, NodeList2 candidates, double x, double y, boolean firstOnly) {
        for (ListCursor c = candidates.cursor(); c.ok(); c.next()) {
            Node2 node = (Node2) c.current();
            if (graph.getNodeView(node).containsPoint(x, y)) hits.addFirst(node);
        }
        if (firstOnly && hits.size() > 1) hits.subList(1, hits.size()).clear();
    }

    public boolean hasHits() {
        return !hits.isEmpty();
    }

    public ListCursor hitNodes() {
        return hits.cursor();
    }
}
