/*
 * Child structure of a vertex (the link to one DFS child), kept in the parent's outgoing list
 * until it is merged into a real vertex. It takes its index and lowpoint from the child vertex;
 * flip and flipIndices only toggle its orientation and end numbering, so an adjacency that has
 * already been spliced away is not reordered.
 */
package graph.shortcut;

class LinkVertex extends AbstractVertex {
    private final IndexedVertex child;
    private boolean flipped;
    private boolean indicesFlipped;

    LinkVertex(IndexedVertex child) {
        this.child = child;
    }

    String describe() {
        return "^" + child.getIndex();
    }

    public String toString() {
        return describe();
    }

    int getIndex() {
        return child.getIndex();
    }

    IndexedVertex asNode() {
        return child;
    }

    void flip() {
        flipped = !flipped;
    }

    void flipIndices() {
        indicesFlipped = !indicesFlipped;
    }

    //does the child's subtree reach an ancestor below the given index
    boolean isBelow(int index) {
        return child.getLowLinkBackup() < index;
    }

    boolean hasIndex(int index) {
        return child.getIndex() == index;
    }
}
