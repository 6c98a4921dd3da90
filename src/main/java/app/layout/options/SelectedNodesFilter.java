/*
 * Edge data answering true for an edge with a selected end node; ParallelEdgesOptions stores it
 * under SELECTED_EDGES_KEY for the AT_SELECTED_NODES scope.
 */
package app.layout.options;

import graphlib.base.Edge;
import graphlib.base.NodeMap;
import graphlib.util.ForwardingMap;

public class SelectedNodesFilter extends ForwardingMap {

    private final NodeMap selectedNodes;

    public SelectedNodesFilter(ParallelEdgesOptions options, NodeMap selectedNodes) {
        this.selectedNodes = selectedNodes;
    }

    @Override
    public Object get(Object edge) {
        Edge e = (Edge) edge;
        return Boolean.valueOf(selectedNodes.getBool(e.source()) || selectedNodes.getBool(e.target()));
    }
}
