/*
 * Creator element of an edge creator: it is bound to the creator that appends it to its
 * creators.
 */
package app.editor;

public class NodeBatchIterator {
    final EdgeCreatorBase creator;

    public NodeBatchIterator(EdgeCreatorBase creator) {
        this.creator = creator;
    }
}
