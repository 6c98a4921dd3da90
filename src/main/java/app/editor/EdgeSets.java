/*
 * Selection data of an editor graph for layout modules: maps that answer true for the selected
 * nodes or edges.
 */
package app.editor;

import graphlib.base.ChildIterator;
import graphlib.base.EdgeCursor;
import graphlib.base.NodeMap;

public final class EdgeSets {
    private EdgeSets() {
    }

    public static NodeMap getSelectedNodes(NodeAccessor graph) {
        NodeMap map = graph.createNodeMap();
        for (ChildIterator it = graph.nodes(); it.ok(); it.next()) {
            map.setBool(it.node(), graph.getNodeView(it.node()).isSelected());
        }
        return map;
    }

    public static NodeMap getSelectedEdges(NodeAccessor graph) {
        NodeMap map = graph.createNodeMap();
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            map.setBool(ec.edge(), graph.isSelected(ec.edge()));
        }
        return map;
    }
}
