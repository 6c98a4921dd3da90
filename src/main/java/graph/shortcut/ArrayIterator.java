/*
 * Iterates an OrderedGraph's orderedNodes array from slot 0 to its end; remove does nothing.
 */
package graph.shortcut;

import java.util.Iterator;

class ArrayIterator implements Iterator {
    int index;
    private final OrderedGraph owner;

    ArrayIterator(OrderedGraph currentGraph) {
        owner = currentGraph;
        //Starting position of iteration
        index = 0;
    }

    public boolean hasNext() {
        return index < owner.orderedNodes.length;
    }



    public Object next() {
        // The post-increment returns the element at index and then advances past it.
        return owner.orderedNodes[index++];
    }

    public void remove() { }
}
