/*
 * Cell of a DoublyLinkedList holding one LinkVertex (null in the sentinel), linked through next
 * and prev.
 */
package graph.shortcut;

class ListNode {
    ListNode next;
    ListNode prev;
    private final LinkVertex data;

    ListNode(LinkVertex data, ListNode prev, ListNode next) {
        this.data = data;
        this.prev = prev;
        this.next = next;
    }

    ListNode getNext() {
        return next;
    }

    ListNode getPrev() {
        return prev;
    }

    void setNext(ListNode n) {
        next = n;
    }

    void setPrev(ListNode n) {
        prev = n;
    }

    LinkVertex data() {
        return data;
    }

    //unlink this node by joining its neighbours
    void remove() {
        prev.next = next;
        next.prev = prev;
    }

    //new node holding data right after this one
    ListNode insertAfter(LinkVertex data) {
        ListNode node = new ListNode(data, this, next);
        next.prev = node;
        next = node;
        return node;
    }

    void insertNodeAfter(ListNode node) {
        node.prev = this;
        node.next = next;
        next.prev = node;
        next = node;
    }

    //move all nodes of other right after this one; other is left empty
    void insertListAfter(DoublyLinkedList other) {
        if(other.isEmpty())
            return;
        ListNode first = other.sentinel.next;
        ListNode last = other.sentinel.prev;
        last.next = next;
        next.prev = last;
        next = first;
        first.prev = this;
        other.sentinel.next = other.sentinel;
        other.sentinel.prev = other.sentinel;
    }
}
