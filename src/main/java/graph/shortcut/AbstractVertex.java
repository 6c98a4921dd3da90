/*
 * Models a vertex whose adjacency is an AdjacencyList of Arc entries, where the first and last
 * entries serve as the vertex's two endpoints, numbered 0 and 1. Subclasses supply describe,
 * getIndex and asNode. The shared methods read, add and remove entries at those two ends.
 * removeShortcut also removes the matching entry from the far vertex's list, so both sides change
 * together. indexOfEndpoint and replaceEdge choose their branch by whether the list is indexed.
 */
package graph.shortcut;

abstract class AbstractVertex {

    abstract String describe();


    //**********************************************
    //Part 1: Basic Functionality
    //**********************************************
    //Basic constructor
    AdjacencyList graph;
    /**
     * Each vertex gets a fresh adjacency list here, so graph is set from the moment any vertex
     * exists.
     */
    AbstractVertex() {
        this.graph = new AdjacencyList();
    }


    //get string representation
    String graphToString() {
        return graph.toString();
    }


    //obtain underlying graph
    AdjacencyList getGraph() {
        return graph;
    }


    //return the edge opposite to the given edge
    Arc opposite(Arc startEdge) {
        return graph.opposite(startEdge);
    }


    //return first edge
    Arc source() {
        return graph.first();
    }


    //return last edge
    Arc target() {
        return graph.last();
    }


    //return an endpoint
    Arc endpoint(int endpoint) {
        // Only 0 selects the first entry; every other value, not just 1, selects the last.
        return endpoint == 0 ? graph.first() : graph.last();
    }


    //returns the index of the given edge as endpoint of this node
    int indexOfEndpoint(Arc startEdge, int index) {
        // An unindexed list takes the caller's index unchanged; an indexed list derives it from
        // position, giving 0 for the first entry, 1 for the last, and throwing for an arc at
        // neither end.
        if(!graph.isIndexed()) {
            //Return given index
            return index;

        } else {
            //Determine index by inspecting edge.
            if (graph.first() == startEdge) {
                return 0;
            } else if (graph.last() == startEdge) {
                return 1;
            } else
                throw new RuntimeException("Edge "+startEdge.toString()+" not adjacent to the node"+this.toString()+"!");
        }
    }


    //return a neighbour of this node
    Arc neighbour() {
        // The first entry is checked before the last, so when both are marked the first is taken.
        // The arc returned is removed from this adjacency, and null means neither end is marked.
        if(graph.first().isMarked())
            return graph.firstNode().remove().data();
        else if(graph.last().isMarked())
            return graph.lastNode().remove().data();
        else
            return null;
    }

    //**********************************************
    //Part 2: Additional Functionality
    //**********************************************

    boolean isIndexed() {
        return graph.isIndexed();
    }

    AdjacencyEntry edgeTo(Arc startNode) {
        return graph.addFirst(startNode);
    }

    AdjacencyEntry edgeFrom(Arc startNode) {
        return graph.addLast(startNode);
    }

    //**********************************************
    //Part 3: Shortcuts
    //**********************************************

    //remove an edge and its shortcut
    void removeShortcut(int index) {
        Arc startNode = null;
        AbstractVertex startVertex = null;

        //find the corresponding shortcut edge
        if(index == 0 && graph.first().isShortcut()) {
            startVertex = graph.first().opposite(this);
            startNode = graph.firstNode().remove().data();
        } else if (index == 1 && graph.last().isShortcut()) {
            startVertex = graph.last().opposite(this);
            startNode = graph.lastNode().remove().data();
        } else throw new RuntimeException("Couldn't find any Shortcut-Edge!");

        // The removed arc is then taken from whichever end of the far vertex's list holds it; if
        // it is at neither end, the far list is left as it was.
        if(startVertex.source() == startNode)
            startVertex.getGraph().firstNode().remove();
        else if(startVertex.target() == startNode)
            startVertex.getGraph().lastNode().remove();
    }


    /**
     * Adds edge next to where replacement sits and leaves replacement in the list; edgeFrom
     * appends and edgeTo prepends. When replacement is first and the list is unindexed, endpoint 0
     * appends and any other value prepends.
     */
    void replaceEdge(Arc edge, Arc replacement, int endpoint) {
        //update outgoing Edges
        if(graph.first() == replacement) {
            if(!isIndexed()) {
                if(endpoint == 0)
                    edgeFrom(edge);
                else
                    edgeTo(edge);
            } else
                edgeFrom(edge);
        }else if(graph.last() == replacement) {
            edgeTo(edge);
        } else
            throw new RuntimeException("Edge was not found!");
    }


    /**
     * Removal at either end goes through that end's node directly; any other arc is left to
     * graph.remove to locate.
     */
    void removeEdge(Arc removal) {
        if(graph.first() == removal)
            graph.firstNode().remove();
        else if(graph.last() == removal)
            graph.lastNode().remove();
        else
            graph.remove(removal);
    }

    abstract int getIndex();
    /**
     * Returns false here; subclasses may override it.
     */
    boolean isPruned() {
        return false;
    }
    abstract IndexedVertex asNode();
}
