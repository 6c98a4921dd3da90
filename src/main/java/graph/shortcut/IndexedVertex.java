/*
 * Holds DFS bookkeeping for one vertex of a tree traversal: an index, two lowlink values, a parent
 * arc, successor and shortcut lists, an outgoing list of LinkVertex entries, and pending and
 * changed-edge lists built only on first use. visitEdge creates an arc joining the far vertices of
 * attemptEdge and this vertex, with the two arcs' weights summed, and splices attemptEdge's
 * adjacency into this vertex. addPending stores edges until processPending appends their
 * adjacency. reachesBelow, holdsIndex and isSafeToRemove combine the lowlink, the ends of the
 * outgoing list and the last shortcut to decide whether the vertex can be pruned at a given index.
 */
package graph.shortcut;

import java.util.Iterator;

import graphlib.base.Edge;
import graphlib.base.Graph;
import graphlib.base.Node2;
import graphlib.base.NodeList2;

class IndexedVertex extends AbstractVertex {
    private Node2 network = null; //tree structure
    private int index = -1; //DFS index
    /**
     * Both lowlinks start at Integer.MAX_VALUE, are set to the DFS index by the constructor or
     * setIndex, and afterwards only fall through Math.min.
     */
    private int lowLink = Integer.MAX_VALUE; //lowlink value
    /**
     * Starts equal to lowLink, is lowered alone by lowerLowLink, and is pulled down to lowLink by
     * updateLowLink, so it is never above lowLink.
     */
    private int lowLinkBackup = Integer.MAX_VALUE;
    private DoublyLinkedList outgoingEdges = new DoublyLinkedList(); //containts outgoing edges
    /**
     * Stays null until the first addPending call, and getPending returns null until then.
     */
    private NodeList2 pendingEdges; //containts pending edges to be added to graph

    private Arc parent; //parent
    private NodeList2 successorList = new NodeList2(); //children
    private NodeList2 shortcutList = new NodeList2();
    private NodeList2 changedEdges = null;

    IndexedVertex(Node2 tree, int depth, Arc parent) {
        //Initializing node
        this.network = tree;
        this.index = depth;
        this.lowLinkBackup = depth;
        this.lowLink = depth;
        this.parent = parent;
    }

    //Index of the vertex, followed by its adjacency if present
    public String toString() {
        if(graph != null)
            return Integer.toString(getIndex())+": "+ graph.toString();
        else
            return Integer.toString(getIndex());
    }

    //Basic description of vertex. Custom method.
    String describe() {
        return Integer.toString(getIndex());
    }
    IndexedVertex asNode() {
        return this;
    }


    /**
     * Both hand attemptEdge to outgoingEdges: appendOutgoing through insertLast, which works
     * at the back of the list, and prependOutgoing through insertFirst, which works at the front.
     */
    ListNode appendOutgoing(LinkVertex attemptEdge) {
        return outgoingEdges.insertLast(attemptEdge);
    }
    ListNode prependOutgoing(LinkVertex attemptEdge) {
        return outgoingEdges.insertFirst(attemptEdge);
    }
    DoublyLinkedList getOutgoing() {
        return outgoingEdges;
    }
    NodeList2 getSuccessors() {
        return successorList;
    }


    //creates the edge joining the far ends of attemptEdge and of this vertex,
    //then moves attemptEdge's adjacency into this vertex
    Arc visitEdge(LinkVertex attemptEdge, int source, int target) {
        boolean debug = ArcFactory.debug;

        Arc nodeA = attemptEdge.endpoint(source);
        if(nodeA == null) {
            System.out.println("Error!");
        }
        AbstractVertex vertexA = nodeA.opposite(attemptEdge);
        // source ^ 1 swaps 0 and 1, so the far vertex is asked for the opposite endpoint index;
        // for example, source 0 passes 1. That value is used only when the far list is unindexed.
        int indexA = vertexA.indexOfEndpoint(nodeA, source ^ 1);

        Arc nodeB = this.endpoint(target);
        AbstractVertex vertexB = nodeB.opposite(this);
        // A marked end entry is removed from vertexB before the new arc is made, and it is
        // re-added below at the end that matches indexB.
        Arc targetB = vertexB.neighbour();
        int indexB = vertexB.indexOfEndpoint(nodeB, target ^ 1);

        //Construct representational edge
        Arc nodeJ = ArcFactory.createArc(vertexA, vertexB, indexA, indexB, nodeA.weight() + nodeB.weight());

        if(targetB != null) {
            // indexB 0 re-adds the taken arc at the back and indexB 1 at the front; only the first
            // case increments the debug counter.
            if(indexB == 0) {
                vertexB.edgeFrom(targetB);
                if(debug)
                    Graph.counter++;
            }
            if(indexB == 1) {
                vertexB.edgeTo(targetB);
            }
        }

        attemptEdge.flip();
        //Self loops need their indices flipped as well
        if(source == target) {
            attemptEdge.flipIndices();
        }
        // Target 0 puts attemptEdge's adjacency before this vertex's entries; any other target
        // puts it after them.
        if(target == 0) {
            this.graph.prependAll(attemptEdge.getGraph());
        } else this.graph.appendAll(attemptEdge.getGraph());

        return nodeJ;
    }

    void addPending(LinkVertex pendingEdge) {
        //Only initialize the list when needed
        if(pendingEdges == null) {
            pendingEdges = new NodeList2();
        }
        pendingEdges.add(pendingEdge);
    }

    void processPending() {
        //Append the adjacency of all pending edges to the current vertex (if any)
        if(pendingEdges != null) {
            // Pending edges are appended in the order the list iterates them, and each edge is
            // flipped after its adjacency is taken.
            Iterator i = pendingEdges.iterator();
            while (i.hasNext()) {
                LinkVertex pendingEdge = (LinkVertex) i.next();
                this.graph.appendAll(pendingEdge.getGraph());
                pendingEdge.flip();
            }
        }
    }

    NodeList2 getPending() {
        return pendingEdges;
    }



    //**********************************************
    //Indexing data
    //**********************************************

    //get index
    int getIndex() {
        return index;
    }


    //set index
    void setIndex(int index, Arc parent) {
        // The new index also resets both lowlinks, discarding any earlier lowering.
        this.index = index;
        this.lowLink = index;
        this.lowLinkBackup = index;
        this.parent = parent;
    }


    //get container tree
    Node2 getNetwork() {
        return network;
    }


    //get parent
    Arc getParent() {
        return parent;
    }


    //get parent's index
    int getParentIndex() {
        // A vertex with no parent arc, such as the root, reports -1.
        if(parent == null)
            return -1;
        else
            return parent.opposite(this).getIndex();
    }


    //set both low Link and ordering of vertex
    void updateLowLink(int newIdx) {
        // For example, with lowLink 5 and backup 3, updateLowLink(4) gives 4 and 3; a following
        // updateLowLink(2) gives 2 and 2.
        lowLink = Math.min(lowLink, newIdx);
        lowLinkBackup = Math.min(lowLink, lowLinkBackup);
    }


    //replace lower link
    void lowerLowLink(int newIdx) {
        // Only the backup changes, so reachesBelow, which reads lowLink, is unaffected.
        lowLinkBackup = Math.min(lowLinkBackup, newIdx);
    }


    //obtain low Link
    int getLowLinkBackup() {
        return lowLinkBackup;
    }


    //add successor
    void addSuccessorNode(Arc node) {
        successorList.addLast(node);
    }


    NodeList2 getShortcuts() {
        return shortcutList;
    }



    //get last successor
    Arc peekLastSuccessor() {
        return (Arc)successorList.last();
    }

    //**********************************************
    //Part 2: Shortcuts and Threshold
    //**********************************************

    //add a new shortcut
    void addShortcut(Arc startEdge) {
        shortcutList.addLast(startEdge);
    }


    //index of last shortcut, returns -1 if no shortcuts exist
    int lastShortcutIndex() {
        // Uses the origin of the last shortcut; an empty list gives -1, below any index set by
        // setIndex with a non-negative value.
        if(shortcutList.isEmpty())
            return -1;
        else
            return ((Arc)shortcutList.last()).origin().getIndex();
    }


    //index of first shortcut, Integer.MAX_VALUE if no shortcuts exist
    int firstShortcutIndex() {
        // Reads the head through peek, while firstShortcut reads it through first; an empty list
        // gives Integer.MAX_VALUE, so any min taken with it is unchanged.
        if(shortcutList.isEmpty())
            return Integer.MAX_VALUE;
        else
            return ((Arc)shortcutList.peek()).origin().getIndex();
    }

    Arc firstShortcut() {
        if(shortcutList.isEmpty())
            return null;
        else
            return (Arc)shortcutList.first();
    }

    Arc lastShortcut() {
        if(shortcutList.isEmpty())
            return null;
        else
            return (Arc)shortcutList.last();
    }


    //does current vertex' lowlink reach below given threshold
    boolean reachesBelow(int idx) {
        // For example, with lowLink 4 and idx 5 the result is true at once; with lowLink 7 it
        // depends on the first outgoing entry's isBelow. The null check covers an empty list,
        // whose peekFirst yields the sentinel's null data.
        return lowLink < idx  || (outgoingEdges.peekFirst() != null && outgoingEdges.peekFirst().isBelow(idx));
    }


    //is the given edge the first outgoing edge of this vertex
    boolean isOutgoingHead(LinkVertex startEdge) {
        return outgoingEdges.peekFirst() == startEdge;
    }


    //does current vertex' last outgoing edge hold the given index
    boolean hasOutgoingIndex(int idx) {
        // On an empty outgoing list peekLast returns null, so the result is false.
        return outgoingEdges.peekLast() != null && outgoingEdges.peekLast().hasIndex(idx);
    }


    boolean holdsIndex(int idx) {
        // Because lastShortcutIndex returns -1 for no shortcuts, holdsIndex(-1) is true for a
        // vertex without shortcuts.
        return hasOutgoingIndex(idx) || lastShortcutIndex() == idx;
    }

    //Is this vertex pending for pruning?
    //We check if this vertex
    //1) does not hold the given index, and
    //2) does not reach below it
    boolean isSafeToRemove(int idx) {
        // For example, with idx 5, lowLink 6, an empty outgoing list and a last shortcut whose
        // origin has index 3, neither check holds, so the vertex can be removed.
        return !holdsIndex(idx) && !reachesBelow(idx);
    }

    void addChangedEdge(Edge changedEdge) {
        // Created on first use, so getChangedEdges returns null until an edge is added or a list
        // is set.
        if(changedEdges == null)
            changedEdges = new NodeList2();
        changedEdges.add(changedEdge);
    }

    NodeList2 getChangedEdges() {
        return changedEdges;
    }

    void setChangedEdges(NodeList2 changedEdgeList) {
        changedEdges = changedEdgeList;
    }
}
