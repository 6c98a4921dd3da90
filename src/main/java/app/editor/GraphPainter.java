/*
 * Renders a graph: edges first, then nodes, each through the overridable per-item methods, so
 * subclasses can wrap every item. paint draws the unselected items and then the selected ones on
 * top; paintSelected draws only the selected ones. The graph and this painter are handed to label
 * painters through the LabelHintKey rendering hint. drawNode and drawEdge dispatch on a state:
 * 1 is selected, any other value plain.
 */
package app.editor;

import graphlib.base.ChildIterator;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import java.awt.Graphics2D;

public class GraphPainter {

    public void drawNode(Graphics2D g, int state, GraphNode node) {
        if (state == 1) paintSelectedNode(g, node);
        else paintNode(g, node);
    }

    public void drawEdge(Graphics2D g, int state, EdgeView edge) {
        if (state == 1) paintSelectedEdge(g, edge);
        else paintEdge(g, edge);
    }

    public void paint(Graphics2D g, NodeAccessor graph) {
        paintItems(g, graph, false);
        paintItems(g, graph, true);
    }

    public void paintSelected(Graphics2D g, NodeAccessor graph) {
        paintItems(g, graph, true);
    }

    /**
     * Paints the edges and then the nodes whose selection state equals selected.
     */
    private void paintItems(Graphics2D g, NodeAccessor graph, boolean selected) {
        g.setRenderingHint(LabelHintKey.INSTANCE, LabelHintKey.create(graph, this));
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge edge = ec.edge();
            if (graph.isSelected(edge) == selected) drawEdge(g, selected ? 1 : 0, graph.getEdgeView(edge));
        }
        for (ChildIterator nc = graph.nodes(); nc.ok(); nc.next()) {
            GraphNode node = graph.getNodeView(nc.node());
            if (node.isSelected() == selected) drawNode(g, selected ? 1 : 0, node);
        }
    }

    /**
     * The realizer paints itself, selection decoration included when it is selected.
     */
    public void paintNode(Graphics2D g, GraphNode node) {
        node.paint(g);
    }

    /**
     * Like paintNode, with the selection decoration added for a node not marked selected itself.
     */
    public void paintSelectedNode(Graphics2D g, GraphNode node) {
        node.paint(g);
        if (!node.isSelected()) node.paintSelection(g);
    }

    public void paintEdge(Graphics2D g, EdgeView edge) {
        edge.paint(g);
    }

    public void paintSelectedEdge(Graphics2D g, EdgeView edge) {
        edge.paint(g);
    }
}
