/*
 * Walks an AdjacencyList whose entries have no fixed direction: each step asks the current entry
 * for its neighbour other than the one just left, via next(previousEdge). It starts at the list's
 * head and stops before its tail, and the pair previousEdge/nextEdge is its only state.
 */
package graph.shortcut;

import java.util.Iterator;

class EdgeIterator implements Iterator {
    AdjacencyEntry previousEdge;
    AdjacencyEntry nextEdge;
    private final AdjacencyList owner;

    EdgeIterator(AdjacencyList currentGraph) {
        owner = currentGraph;
        //Starting edge of iteration
        this.previousEdge = null;
        this.nextEdge = AdjacencyList.head(owner);
    }

    public boolean hasNext() {
        // Looks one step ahead, so iteration ends when the step after nextEdge would land on the
        // tail.
        return nextEdge.next(previousEdge) != AdjacencyList.tail(owner);
    }

    public Object next() {
        //Step forward in iteration
        AdjacencyEntry currentEdge = this.nextEdge;
        this.nextEdge = this.nextEdge.next(previousEdge);
        this.previousEdge = currentEdge;
        //Return data from current Edge
        return this.nextEdge.data();
    }

    public void remove() {
        //Step back in iteration
        AdjacencyEntry currentEdge = this.previousEdge;
        // Stepping back swaps the roles of the two cursors, so the entry removed is the one
        // reached from nextEdge away from previousEdge.
        this.previousEdge = this.previousEdge.next(this.nextEdge);
        this.nextEdge = currentEdge;
        //Remove edge
        this.nextEdge.next(this.previousEdge).remove();
    }
}
