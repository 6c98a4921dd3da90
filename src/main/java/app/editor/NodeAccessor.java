/*
 * Editor graph: every node is a LabelNode bound to its GraphNode realizer and every edge has an
 * EdgeView. It keeps node and edge selection in the realizers and views, the views that show it,
 * property listeners, the node hierarchy and the default edge realizer.
 */
package app.editor;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;

import app.ops.LayoutOperations;
import graphlib.base.ChildIterator;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.Graph;
import graphlib.base.Node2;
import z.z.hierarchy.GroupHierarchy;

public class NodeAccessor extends Graph {
    private final HashMap edgeViews = new HashMap();

    private final ArrayList views = new ArrayList();

    private final ArrayList listeners = new ArrayList();

    private final GroupHierarchy hierarchy = new GroupHierarchy(this);

    private EdgeView defaultEdgeRealizer = new PolyEdgeRealizer();

    public NodeAccessor() {
    }

    /**
     * Copies the source's nodes and edges, each with a copy of its realizer, and its default edge
     * realizer.
     */
    public NodeAccessor(NodeAccessor source) {
        defaultEdgeRealizer = source.defaultEdgeRealizer.createCopy();
        Node2[] nodes = source.getNodeArray();
        Node2[] copies = new Node2[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            copies[i] = createNode(source.getNodeView(nodes[i]).createCopy());
        }
        for (EdgeCursor ec = source.edges(); ec.ok(); ec.next()) {
            Edge e = ec.edge();
            createEdge(copies[e.source().index()], copies[e.target().index()], source.getEdgeView(e).createCopy());
        }
    }

    /**
     * Copies of an editor graph are editor graphs whose cells keep copies of their views.
     */
    public LayoutOperations getLayoutOperations() {
        return new DefaultCopier();
    }

    public Node2 createNode(GraphNode view) {
        return new LabelNode(this, view);
    }

    public Edge createEdge(Node2 source, Node2 target, EdgeView view) {
        Edge e = createEdge(source, target);
        setEdgeView(e, view);
        return e;
    }

    /**
     * The realizer of a node of this graph; null for a node without one.
     */
    public GraphNode getNodeView(Node2 node) {
        return node instanceof LabelNode ? ((LabelNode) node).host : null;
    }

    public void setGraphNode(Node2 node, GraphNode view) {
        ((LabelNode) node).host = view;
        view.setNode(node);
    }

    /**
     * Gives an edge of this graph another realizer, e.g. the one read for it from a file.
     */
    public void setEdgeView(Edge edge, EdgeView view) {
        edgeViews.put(edge, view);
        view.edge = edge;
    }

    public EdgeView getEdgeView(Edge edge) {
        return (EdgeView) edgeViews.get(edge);
    }

    public EdgeView getDefaultEdgeRealizer() {
        return defaultEdgeRealizer.createCopy();
    }

    public NodeAccessor getRealizerDefaults() {
        return this;
    }

    /**
     * Smallest rectangle around all node and edge bounds; (0, 0, -1, -1) for an empty graph.
     */
    public Rectangle getBoundingBox() {
        Rectangle2D area = new Rectangle2D.Double(0, 0, -1, -1);
        for (ChildIterator it = nodes(); it.ok(); it.next()) {
            getNodeView(it.node()).accumulateBounds(area);
        }
        for (EdgeCursor ec = edges(); ec.ok(); ec.next()) {
            getEdgeView(ec.edge()).accumulateBounds(area);
        }
        return area.getWidth() < 0 ? new Rectangle(0, 0, -1, -1) : area.getBounds();
    }

    public GroupHierarchy getGroupHierarchy() {
        return hierarchy;
    }

    public ChildIterator allNodes() {
        return nodes();
    }

    public void clearSelection() {
        for (ChildIterator it = nodes(); it.ok(); it.next()) {
            setSelected(it.node(), false);
        }
        setSelectedAll(edges(), false);
    }

    public void setSelected(Node2 node, boolean selected) {
        getNodeView(node).selected = selected;
    }

    public void setSelected(Edge edge, boolean selected) {
        getEdgeView(edge).selected = selected;
    }

    public boolean isSelected(Edge edge) {
        return getEdgeView(edge).selected;
    }

    public void setSelectedAll(EdgeCursor edges, boolean selected) {
        for (; edges.ok(); edges.next()) {
            setSelected(edges.edge(), selected);
        }
    }

    /**
     * Registers a view that updateViews repaints.
     */
    public void addView(ViewModel view) {
        views.add(view);
    }

    public void updateViews() {
        for (int i = 0; i < views.size(); i++) {
            ((ViewModel) views.get(i)).repaint();
        }
    }

    public void removeView(ViewModel view) {
        views.remove(view);
    }

    /**
     * A label of one of this graph's nodes changed: the views are repainted.
     */
    public void updateLabel(Label label) {
        updateViews();
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Tells the property listeners of this graph; the event's source is the changed object.
     */
    public void firePropertyChange(Object source, String name, Object oldValue, Object newValue) {
        PropertyChangeEvent event = new PropertyChangeEvent(source, name, oldValue, newValue);
        for (int i = 0; i < listeners.size(); i++) {
            ((PropertyChangeListener) listeners.get(i)).propertyChange(event);
        }
    }
}
