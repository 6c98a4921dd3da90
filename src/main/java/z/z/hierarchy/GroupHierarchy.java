/*
 * Node hierarchy of a graph: each node's parent (a group node), the bend and segment nodes, and for
 * routed edges the real end nodes of the route. An editor graph owns one; forGraph hands it out
 * only while it has some nesting.
 */
package z.z.hierarchy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import app.editor.NodeAccessor;
import graphlib.base.ChildIterator;
import graphlib.base.Edge;
import graphlib.base.Graph;
import graphlib.base.Node2;

public class GroupHierarchy {
    private final Graph graph;
    private final HashMap parents = new HashMap();
    private final HashSet groups = new HashSet();
    private final HashSet bendNodes = new HashSet();
    private final HashSet segments = new HashSet();
    /** Edge -> Node2[] {real source, real target}. */
    private final HashMap routes = new HashMap();

    public GroupHierarchy(Graph graph) {
        this.graph = graph;
    }

    /**
     * The hierarchy of an editor graph in which some node has a parent; null otherwise.
     */
    public static GroupHierarchy forGraph(Graph graph) {
        if (graph instanceof NodeAccessor) {
            GroupHierarchy h = ((NodeAccessor) graph).getGroupHierarchy();
            return h.parents.isEmpty() ? null : h;
        }
        return null;
    }

    /**
     * A node that has been made the parent of another node.
     */
    public boolean isGroupNode(Node2 node) {
        return groups.contains(node);
    }

    /**
     * The nodes whose parent is the given node (the top-level nodes for null), in graph order.
     */
    public Collection getChildren(Node2 parent) {
        ArrayList children = new ArrayList();
        for (ChildIterator it = graph.nodes(); it.ok(); it.next()) {
            if (parents.get(it.node()) == parent) {
                children.add(it.node());
            }
        }
        return children;
    }

    public Iterator nodeIterator(Collection nodes) {
        return nodes.iterator();
    }

    public Node2 getParent(Node2 node) {
        return (Node2) parents.get(node);
    }

    /**
     * Makes parent the parent of child, and so a group node; a null parent makes child top-level.
     */
    public void put(Node2 child, Node2 parent) {
        if (parent == null) {
            parents.remove(child);
        } else {
            parents.put(child, parent);
            groups.add(parent);
        }
    }

    public void addBendNode(Node2 node) {
        bendNodes.add(node);
    }

    public boolean isBendNode(Node2 node) {
        return bendNodes.contains(node);
    }

    public void removeBendNode(Node2 node) {
        bendNodes.remove(node);
    }

    public boolean isSegment(Node2 node) {
        return segments.contains(node);
    }

    public void removeSegment(Node2 node) {
        segments.remove(node);
    }

    /**
     * Records the real end nodes of a routed edge.
     */
    public void setRoute(Edge edge, Node2 start, Node2 last) {
        routes.put(edge, new Node2[] {start, last});
    }

    public boolean hasRoute(Edge edge) {
        return routes.containsKey(edge);
    }

    public Node2 getStart(Edge edge) {
        return ((Node2[]) routes.get(edge))[0];
    }

    public Node2 getLastNode(Edge edge) {
        return ((Node2[]) routes.get(edge))[1];
    }
}
