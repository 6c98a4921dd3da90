/*
 * Node ranking, the per-vertex DFS bookkeeping and prune test, merging links and
 * shortcut arcs, two-ended adjacencies, the link list and the adjacency iterator.
 */
package graph.shortcut;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import graph.algorithms.ordering.SourceGraph;
import graphlib.base.Graph;
import graphlib.base.Node2;

/**
 * Tests that build small vertex and arc structures by hand and check node ranking, low-link and
 * prune bookkeeping, the merging of links into shortcut arcs, two-ended adjacency edits, the link
 * list and the adjacency iterator. The helpers vertex, join and list build vertices on separate
 * graphs, register weight-1 arcs at both ends, and drain iterators so orders can be compared with
 * List.of.
 */
public class ShortcutGraphTest {

    private static List<Object> list(Iterator it) {
        List<Object> out = new ArrayList<>();
        while (it.hasNext())
            out.add(it.next());
        return out;
    }

    /**
     * Calling edgeFrom on both ends puts the arc in both adjacencies; the tests show that each
     * call appends, so repeated joins keep their call order.
     */
    private static Arc join(AbstractVertex a, AbstractVertex b) {
        Arc arc = new Arc(a, b, 1);
        a.edgeFrom(arc);
        b.edgeFrom(arc);
        return arc;
    }

    /**
     * Each vertex takes a node from its own new Graph, and the third constructor argument is null.
     */
    private static IndexedVertex vertex(int index) {
        return new IndexedVertex(new Graph().createNode(), index, null);
    }

    /**
     * n1 has two edges into n0, and n0 has one into n2. Through SourceGraph the order becomes n0,
     * n2, n1, while the plain Graph keeps creation order; with no edges the wrapped order comes
     * out reversed.
     */
    @Test
    public void ranksNodesByLargestEdgeCountOfTheirSources() {
        Graph g = new Graph();
        Node2 n0 = g.createNode(), n1 = g.createNode(), n2 = g.createNode();
        g.createEdge(n1, n0);
        g.createEdge(n1, n0);
        g.createEdge(n0, n2);
        assertEquals(List.of(n0, n2, n1), list(new OrderedGraph(new SourceGraph(g)).nodeIterator()));
        assertEquals(List.of(n0, n1, n2), list(new OrderedGraph(g).nodeIterator()));
        Graph edgeless = new Graph();
        Node2 e0 = edgeless.createNode(), e1 = edgeless.createNode();
        assertEquals("an edgeless graph ranks every node 0", List.of(e1, e0), list(new OrderedGraph(new SourceGraph(edgeless)).nodeIterator()));
    }

    @Test
    public void pruneTestFollowsShortcutsAndLowLinks() {
        IndexedVertex v = vertex(6);
        assertTrue(v.isSafeToRemove(5));
        assertTrue(v.holdsIndex(-1));
        assertEquals(-1, v.getParentIndex());

        // An incoming shortcut from the index-5 vertex makes v hold 5 and blocks its removal for
        // 5.
        v.addShortcut(new Arc(vertex(5), v, 1));
        assertTrue(v.holdsIndex(5));
        assertFalse(v.isSafeToRemove(5));

        // lowerLowLink(2) alone leaves reachesBelow(5) false; the later updateLowLink(3) makes it
        // true, while the backup still reports 2.
        v.lowerLowLink(2);
        assertFalse(v.reachesBelow(5));
        v.updateLowLink(3);
        assertTrue(v.reachesBelow(5));
        assertEquals(2, v.getLowLinkBackup());
    }

    /**
     * v's own low link stays untouched here; the appended link's child, with low link 2 and index
     * 7, makes v reach below 5 but not below 2, and makes v hold 7.
     */
    @Test
    public void outgoingLinksTellLowpointAndIndexOfTheirChild() {
        IndexedVertex v = vertex(6);
        IndexedVertex child = vertex(7);
        child.lowerLowLink(2);
        v.appendOutgoing(new LinkVertex(child));
        assertTrue(v.reachesBelow(5));
        assertFalse(v.reachesBelow(2));
        assertTrue(v.holdsIndex(7));
        assertFalse(v.isSafeToRemove(7));
    }

    /**
     * visitEdge(link, 0, 1) joins p, at the link's slot 0, with s, at v's slot 1. The shortcut has
     * weight 2 where each joined arc has weight 1, the link's arcs move behind v's own, and the
     * link loses its source.
     */
    @Test
    public void visitEdgeJoinsFarEndsAndMergesTheLink() {
        IndexedVertex p = vertex(1), q = vertex(2), r = vertex(3), s = vertex(4), v = vertex(5);
        LinkVertex link = new LinkVertex(vertex(6));
        Arc a1 = join(link, p), a2 = join(link, q);
        Arc b1 = join(v, r), b2 = join(v, s);

        Arc shortcut = v.visitEdge(link, 0, 1);

        assertSame(s, shortcut.opposite(p));
        assertEquals(2, shortcut.weight());
        assertTrue(shortcut.isShortcut());
        assertSame(shortcut, p.target());
        assertSame(shortcut, s.source());
        assertEquals(List.of(b1, b2, a1, a2), list(v.getGraph().iterator()));
        assertNull(link.source());
    }

    /**
     * The shortcut goes to the front of s's adjacency, ahead of b2 and the marked arc, which keep
     * their order.
     */
    @Test
    public void visitEdgePutsTakenMarkedArcOppositeTheShortcut() {
        IndexedVertex p = vertex(1), s = vertex(4), t = vertex(7), v = vertex(5);
        LinkVertex link = new LinkVertex(vertex(6));
        join(link, p);
        Arc b2 = join(v, s);
        Arc marked = join(s, t);
        marked.marked = true;

        Arc shortcut = v.visitEdge(link, 0, 1);

        assertEquals(List.of(shortcut, b2, marked), list(s.getGraph().iterator()));
    }

    @Test
    public void editsBothEndsOfAnAdjacency() {
        IndexedVertex v = vertex(0), x = vertex(1);
        Arc a = ArcFactory.createArc(v, x, 0, 0, 1);
        Arc b = join(v, vertex(2)), c = join(v, vertex(3));
        // d is registered at neither end, so it enters v's list only through replaceEdge.
        Arc d = new Arc(v, vertex(4), 1);

        assertSame(a, v.endpoint(0));
        // Index 7 is past the joined entries yet yields c; indexOfEndpoint finds c at 1 and throws
        // for b.
        assertSame(c, v.endpoint(7));
        assertEquals(1, v.indexOfEndpoint(c, 0));
        try {
            v.indexOfEndpoint(b, 0);
            fail();
        } catch (RuntimeException expected) {
        }
        v.replaceEdge(d, a, 0);
        assertEquals(List.of(a, b, c, d), list(v.getGraph().iterator()));
        v.removeEdge(b);
        assertEquals(List.of(a, c, d), list(v.getGraph().iterator()));

        // removeShortcut edits both ends, dropping a from v and clearing x's source; repeating it
        // on slot 0 throws.
        v.removeShortcut(0);
        assertEquals(List.of(c, d), list(v.getGraph().iterator()));
        assertNull(x.source());
        try {
            v.removeShortcut(0);
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void linkListSplicesAndReverses() {
        LinkVertex x = new LinkVertex(vertex(1)), y = new LinkVertex(vertex(2)), z = new LinkVertex(vertex(3));
        DoublyLinkedList l = new DoublyLinkedList();
        l.insertLast(x);
        l.insertFirst(y);
        assertEquals("[(" + y + "), (" + x + ")]", l.toString());
        l.reverse();
        assertEquals(List.of(x, y), list(l.iterator()));

        DoublyLinkedList other = new DoublyLinkedList();
        other.insertLast(z);
        // prependAll moves z to the front and empties other, so the later appendAll of the
        // now-empty list changes nothing.
        l.prependAll(other);
        assertTrue(other.isEmpty());
        assertEquals(List.of(z, x, y), list(l.iterator()));
        l.appendAll(other);
        assertEquals(List.of(z, x, y), list(l.iterator()));

        DoublyLinkedList empty = new DoublyLinkedList();
        assertNull(empty.peekFirst());
        try {
            empty.removeFirst();
            fail();
        } catch (RuntimeException expected) {
        }
    }

    /**
     * remove drops b, the element last returned; iteration goes on to c, and a new iterator no
     * longer sees b.
     */
    @Test
    public void edgeIteratorRemovesAndContinues() {
        IndexedVertex v = vertex(0);
        Arc a = join(v, vertex(1)), b = join(v, vertex(2)), c = join(v, vertex(3));
        Iterator it = v.getGraph().iterator();
        assertSame(a, it.next());
        assertSame(b, it.next());
        it.remove();
        assertSame(c, it.next());
        assertFalse(it.hasNext());
        assertEquals(List.of(a, c), list(v.getGraph().iterator()));
    }
}
