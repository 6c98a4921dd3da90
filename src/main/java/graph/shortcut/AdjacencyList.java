/*
 * Ordered adjacency of a vertex: a doubly linked list of AdjacencyEntry cells between a head and a
 * tail sentinel, with undirected links. The first and last arcs are the vertex's sides 0 and 1.
 * The splices move all entries of another list in O(1) and leave that list empty.
 */
package graph.shortcut;

import java.util.Iterator;

class AdjacencyList {
    private final AdjacencyEntry head = new AdjacencyEntry(null, null, null);
    private final AdjacencyEntry tail = new AdjacencyEntry(null, head, null);

    AdjacencyList() {
        head.other = tail;
    }

    static AdjacencyEntry head(AdjacencyList list) {
        return list.head;
    }

    static AdjacencyEntry tail(AdjacencyList list) {
        return list.tail;
    }

    AdjacencyEntry firstNode() {
        return head.next(null);
    }

    AdjacencyEntry lastNode() {
        return tail.next(null);
    }

    //data of the first entry, null when empty
    Arc first() {
        return firstNode().data();
    }

    Arc last() {
        return lastNode().data();
    }

    //the arc at the other end from the given one, null when it is at neither end
    Arc opposite(Arc arc) {
        if(first() == arc)
            return last();
        else if(last() == arc)
            return first();
        return null;
    }

    //two or more entries, so that the two ends can be told apart
    boolean isIndexed() {
        AdjacencyEntry first = firstNode();
        return first != tail && first.next(head) != tail;
    }

    AdjacencyEntry addFirst(Arc arc) {
        AdjacencyEntry first = firstNode();
        AdjacencyEntry entry = new AdjacencyEntry(arc, head, first);
        head.relink(first, entry);
        first.relink(head, entry);
        return entry;
    }

    AdjacencyEntry addLast(Arc arc) {
        AdjacencyEntry last = lastNode();
        AdjacencyEntry entry = new AdjacencyEntry(arc, last, tail);
        tail.relink(last, entry);
        last.relink(tail, entry);
        return entry;
    }

    //remove the entry holding arc, wherever it is
    void remove(Arc arc) {
        AdjacencyEntry prev = head;
        for(AdjacencyEntry e = firstNode(); e != tail; ) {
            if(e.data() == arc) {
                e.remove();
                return;
            }
            AdjacencyEntry next = e.next(prev);
            prev = e;
            e = next;
        }
    }

    //move all entries of other before the first entry
    void prependAll(AdjacencyList other) {
        spliceAfter(head, firstNode(), other);
    }

    //move all entries of other after the last entry
    void appendAll(AdjacencyList other) {
        spliceAfter(lastNode(), tail, other);
    }

    //put other's entries between the neighbours before and after
    private void spliceAfter(AdjacencyEntry before, AdjacencyEntry after, AdjacencyList other) {
        AdjacencyEntry first = other.firstNode();
        if(first == other.tail)
            return;
        AdjacencyEntry last = other.lastNode();
        before.relink(after, first);
        first.relink(other.head, before);
        after.relink(before, last);
        last.relink(other.tail, after);
        other.head.other = other.tail;
        other.tail.one = other.head;
    }

    Iterator iterator() {
        return new EdgeIterator(this);
    }

    public String toString() {
        StringBuilder out = new StringBuilder("[");
        for(Iterator i = iterator(); i.hasNext(); ) {
            if(out.length() > 1)
                out.append(", ");
            out.append(i.next());
        }
        return out.append("]").toString();
    }
}
