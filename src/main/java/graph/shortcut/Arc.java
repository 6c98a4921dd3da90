/*
 * Arc between two vertices, kept in the adjacency lists of both. It has a weight, a marked flag,
 * a shortcut flag (set for arcs that bypass part of the boundary) and an origin, the vertex it
 * was recorded for (its first end).
 */
package graph.shortcut;

class Arc {
    private final AbstractVertex a;
    private final AbstractVertex b;
    private final int weight;
    boolean marked;
    boolean shortcut;

    Arc(AbstractVertex a, AbstractVertex b, int weight) {
        this.a = a;
        this.b = b;
        this.weight = weight;
    }

    //the end that is not v
    AbstractVertex opposite(AbstractVertex v) {
        return v == a ? b : a;
    }

    boolean isMarked() {
        return marked;
    }

    boolean isShortcut() {
        return shortcut;
    }

    int weight() {
        return weight;
    }

    AbstractVertex origin() {
        return a;
    }

    public String toString() {
        return a.describe() + "-" + b.describe() + "(" + weight + ")";
    }
}
