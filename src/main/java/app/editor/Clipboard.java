/*
 * Clipboard of graph parts for the graph of a view manager. copy keeps a copy of the selected
 * nodes and the edges among them; paste puts a copy of that content into a graph, centred on a
 * point and, when a group is given, into that group. New nodes are appended at the end of the
 * graph's node order. Listeners hear an "empty" property change when the clipboard gets or loses
 * content. The paste action comes from createPasteAction.
 */
package app.editor;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;

import javax.swing.Action;

import app.geom.MouseCoords;
import graphlib.base.ChildIterator;
import graphlib.base.EdgeCursor;
import graphlib.base.Node2;
import z.layout.GraphCollections;
import z.layout.LayoutRunner;

public class Clipboard {
    /** How far each paste lies from the one before it, in both directions. */
    private static final double PASTE_OFFSET = 20;

    private final ViewController viewManager;
    private final byte pasteTargetGroupPolicy;
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
    private NodeAccessor content = new NodeAccessor();

    /**
     * @param pasteTargetGroupPolicy 1: paste into the group hit at the paste point; 2: into the
     *     nearest group, preferring groups that contain the point; other: into no group
     */
    public Clipboard(ViewController viewManager, byte pasteTargetGroupPolicy) {
        this.viewManager = viewManager;
        this.pasteTargetGroupPolicy = pasteTargetGroupPolicy;
    }

    public boolean isEmpty() {
        return content.isEmpty();
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        listeners.addPropertyChangeListener(l);
    }

    public NodeAccessor getGraph() {
        return viewManager.getGraph();
    }

    static ViewController getViewManager(Clipboard c) {
        return c.viewManager;
    }

    public byte getPasteTargetGroupPolicy() {
        return pasteTargetGroupPolicy;
    }

    public Action createPasteAction() {
        return new PasteAction(this);
    }

    /**
     * Replaces the content by a copy of the selected nodes of the graph and the edges among them.
     */
    public void copy() {
        NodeAccessor graph = getGraph();
        ArrayList nodes = new ArrayList();
        for (ChildIterator it = graph.nodes(); it.ok(); it.next()) {
            if (graph.getNodeView(it.node()).isSelected()) {
                nodes.add(it.node());
            }
        }
        ArrayList edges = new ArrayList();
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            edges.add(ec.edge());
        }
        boolean wasEmpty = isEmpty();
        content = (NodeAccessor) new LayoutRunner(new DefaultCopier()).run(graph,
            GraphCollections.nodesOfIter(nodes), GraphCollections.edgesOfIter(edges), new NodeAccessor());
        listeners.firePropertyChange("empty", wasEmpty, isEmpty());
    }

    /**
     * Copies the content into graph with the centre of its bounds at (x, y); with a target group,
     * the new nodes become its children.
     */
    public void paste(NodeAccessor graph, Node2 targetGroup, double x, double y) {
        Rectangle box = content.getBoundingBox();
        double dx = x - box.getCenterX();
        double dy = y - box.getCenterY();
        int first = graph.nodeCount();
        new LayoutRunner(new DefaultCopier()).run(content, content.nodes(), content.edges(), graph);
        Node2[] all = graph.getNodeArray();
        for (int i = first; i < all.length; i++) {
            Rectangle2D frame = graph.getNodeView(all[i]).getLayout();
            frame.setFrame(frame.getX() + dx, frame.getY() + dy, frame.getWidth(), frame.getHeight());
            if (targetGroup != null) {
                graph.getGroupHierarchy().put(all[i], targetGroup);
            }
        }
    }

    public MouseCoords getNextPasteLocation(double x, double y) {
        return new MouseCoords(x + PASTE_OFFSET, y + PASTE_OFFSET);
    }
}
