/*
 * Wraps collections of nodes or edges as the node and edge cursors of the graph model. The cursor
 * walks the collection's elements in iteration order, as they were when it was made.
 */
package z.layout;

import java.util.Collection;

import graphlib.base.ChildIterator;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.Node2;

public final class GraphCollections {
    private GraphCollections() {
    }

    public static ChildIterator nodesOfIter(Collection nodes) {
        return new ArrayCursor(nodes.toArray());
    }

    public static EdgeCursor edgesOfIter(Collection edges) {
        return new ArrayCursor(edges.toArray());
    }

    private static final class ArrayCursor implements ChildIterator, EdgeCursor {
        private final Object[] items;
        private int pos;

        ArrayCursor(Object[] items) {
            this.items = items;
        }

        public boolean ok() {
            return pos >= 0 && pos < items.length;
        }

        public void next() {
            pos++;
        }

        public void previous() {
            pos--;
        }

        public void toLast() {
            pos = items.length - 1;
        }

        public int size() {
            return items.length;
        }

        public Node2 node() {
            return (Node2) items[pos];
        }

        public Edge edge() {
            return (Edge) items[pos];
        }
    }
}
