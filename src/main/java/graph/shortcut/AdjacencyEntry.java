/*
 * Cell of an AdjacencyList. Its two links have no direction: next(from) is the neighbour that is
 * not from, so a list can be walked either way.
 */
package graph.shortcut;

class AdjacencyEntry {
    AdjacencyEntry one;
    AdjacencyEntry other;
    private final Arc data;

    AdjacencyEntry(Arc data, AdjacencyEntry one, AdjacencyEntry other) {
        this.data = data;
        this.one = one;
        this.other = other;
    }

    AdjacencyEntry next(AdjacencyEntry from) {
        return one == from ? other : one;
    }

    Arc data() {
        return data;
    }

    //point the link that led to oldNeighbour at newNeighbour
    void relink(AdjacencyEntry oldNeighbour, AdjacencyEntry newNeighbour) {
        if(one == oldNeighbour)
            one = newNeighbour;
        else
            other = newNeighbour;
    }

    //join the two neighbours and return this entry
    AdjacencyEntry remove() {
        one.relink(this, other);
        other.relink(this, one);
        return this;
    }
}
