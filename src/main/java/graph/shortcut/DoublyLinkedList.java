/*
 * A circular doubly linked list of ListNode entries around one sentinel with null data; it is
 * empty when the sentinel links to itself. Front operations work after the sentinel and back
 * operations after sentinel.prev. On an empty list, peeks return null while removeFirst and
 * removeLast throw. reverse swaps the links of every node, including the sentinel, and
 * appendReversed and prependReversed reverse the other list before splicing it in.
 */
package graph.shortcut;

import java.util.Iterator;

//A simple doubly linked list
class DoublyLinkedList {
    ListNode sentinel = new ListNode(null, null, null);

    DoublyLinkedList() {
        this.sentinel.setNext(sentinel);
        this.sentinel.setPrev(sentinel);
    }


    boolean isEmpty() {
        return (sentinel.getNext() == sentinel);
    }


    public Iterator iterator() { return new ListNodeIterator(this); }


    /**
     * Gives the vertex to insertAfter on the last node, while insertFirst gives it to insertAfter on
     * the sentinel.
     */
    ListNode insertLast(LinkVertex data) {
        return sentinel.prev.insertAfter(data);
    }


    void appendNode(ListNode node) {
        sentinel.prev.insertNodeAfter(node);
    }


    ListNode insertFirst(LinkVertex data) {
        return sentinel.insertAfter(data);
    }


    void insertNode(ListNode node) {
        sentinel.insertNodeAfter(node);
    }


    //appending another list
    void appendAll(DoublyLinkedList otherList) {
        // On an empty list lastNode is the sentinel, so appending behaves like prepending.
        lastNode().insertListAfter(otherList);
    }


    //prepend another list
    void prependAll(DoublyLinkedList otherList) {
        sentinel.insertListAfter(otherList);
    }


    //appendReverse is special case of appendAll
    void appendReversed(DoublyLinkedList otherList) {
        // The other list is reversed in place before it is spliced in, so the caller's list is
        // changed.
        otherList.reverse();
        appendAll(otherList);
    }


    //prependReverse is special case of prependAll
    void prependReversed(DoublyLinkedList otherList) {
        otherList.reverse();
        prependAll(otherList);
    }


    ListNode firstNode() {
        return sentinel.next;
    }


    ListNode lastNode() {
        return sentinel.prev;
    }


    LinkVertex removeFirst() {
        ListNode node = sentinel.next;
        if(node == sentinel)
            throw new RuntimeException("List is empty! Cannot remove any elements!");
        LinkVertex ret;
        ret = node.data();
        node.remove();
        return ret;
    }


    LinkVertex removeLast() {
        ListNode node = sentinel.prev;
        if(node == sentinel)
            throw new RuntimeException("List is empty! Cannot remove any elements!");
        LinkVertex ret;
        ret = node.data();
        node.remove();
        return ret;
    }


    LinkVertex peekFirst() {
        // On an empty list sentinel.next is the sentinel, so its null data is returned.
        return sentinel.next.data();
    }


    LinkVertex peekLast() {
        return sentinel.prev.data();
    }


    /**
     * For example, with sentinel, A, B: swapping each node's next and prev and moving along the
     * old next visits sentinel, A, B and stops at the sentinel. Afterwards the order is sentinel,
     * B, A.
     */
    void reverse() {
        ListNode current = sentinel;
        do {
            ListNode temp = current.getNext();
            current.setNext(current.getPrev());
            current.setPrev(temp);
            current = current.getPrev();
        } while (current != sentinel);
    }

    public String toString() {
        boolean debug = ArcFactory.debug;
        String out = "[";
        Iterator<LinkVertex> i = iterator();

        while(i.hasNext()) {
            // With ArcFactory.debug set and a non-empty list, only the opening bracket is
            // returned.
            if(debug)
                return out;
            //Separate elements by commas
            if(out != "[")
                out += ", ";
            out += "("+i.next().toString()+")";
        }

        out+="]";
        return out;
    }
}
