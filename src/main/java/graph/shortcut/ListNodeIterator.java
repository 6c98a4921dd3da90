/*
 * Walks a DoublyLinkedList from its sentinel and returns each node's data in front-to-back order;
 * current points at the node last returned, starting at the sentinel.
 */
package graph.shortcut;

import java.util.Iterator;

class ListNodeIterator implements Iterator {
    ListNode current;
    private final DoublyLinkedList owner;

    ListNodeIterator(DoublyLinkedList currentList) {
        owner = currentList;
        //Start at the sentinel
        current = owner.sentinel;
    }

    public boolean hasNext() {
        // Iteration ends when the node after current is the sentinel again.
        return current.next != owner.sentinel;
    }

    public Object next() {
        //Step forward in iteration
        this.current = this.current.next;

        //Return data from current node
        return this.current.data();
    }

    public void remove() {
        //Remove current node from the list and step back
        ListNode nextEdge = this.current.prev;
        this.current.remove();
        this.current = nextEdge;
    }
}
