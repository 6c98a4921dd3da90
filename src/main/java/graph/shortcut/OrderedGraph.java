/*
 * Builds a node order from a SourceGraph. For each target node it records the largest edge count
 * among vertices with an edge into it, groups nodes into buckets by that value, and writes the
 * buckets into orderedNodes from the back, so higher values end up at the front. For example,
 * values 2, 0 and 1 for nodes n0, n1 and n2 give the order n0, n2, n1. nodeIterator hands this
 * array to ArrayIterator. The other constructors leave orderedNodes null and fall back to the base
 * iterator.
 */
package graph.shortcut;

import java.util.Iterator;

import graph.algorithms.ordering.SourceGraph;
import graph.algorithms.ordering.Vertex;
import graph.algorithms.ordering.VertexCursor;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.Graph;
import graphlib.base.Node2;
import graphlib.base.NodeList2;

/**
 * OrderedGraph keeps the nodes of the graph in an order derived from the vertices of a source graph.
 */
public class OrderedGraph extends BaseGraph{
    SourceGraph sourceGraph;
    Node2[] orderedNodes = null; //Store ordering of nodes


    //Basic constructor
    public OrderedGraph() {
        super();
    }

    public OrderedGraph(SourceGraph sourceGraph) {
        super(sourceGraph.graph());
        boolean debug = ArcFactory.debug;

        //For each node, the largest edge count of a vertex with an edge into it
        int[] tmpQueryOrder = new int[graph.nodeCount()];

        VertexCursor cursor = sourceGraph.vertices();

        while(cursor.ok()) {
            Vertex vertex = cursor.vertex();
            // The size comes from one cursor and the edges are walked with a second call to
            // edges().
            int vertexLabel = vertex.edges().size();

            EdgeCursor edgeCursor = vertex.edges();

            while(edgeCursor.ok()) {
                Edge outgoing = edgeCursor.edge();

                // The target's index is used directly as an array slot, so node indices must lie
                // between 0 and nodeCount minus 1.
                int target = outgoing.target().index();

                //Update maximum
                tmpQueryOrder[target] = Math.max(tmpQueryOrder[target], vertexLabel);
                //Update iterator
                edgeCursor.next();
            }
            //Update iterator
            cursor.next();
        }
        // Bucket filling pairs tmpQueryOrder[p] with orderedNodes[p], so it relies on the node
        // array being in the same index order; the array is then overwritten in place.
        orderedNodes = graph.getNodeArray();

        //Construct buckets for the nodes, one per edge count
        NodeList2[] orderBuckets = new NodeList2[graph.edgeCount()*2 + 1];

        for(int p = 0; p < tmpQueryOrder.length; p++) {
            //Add all nodes with the same value to the corresponding bucket;
            if(orderBuckets[tmpQueryOrder[p]] == null) {
                orderBuckets[tmpQueryOrder[p]] = new NodeList2();
            }

            orderBuckets[tmpQueryOrder[p]].add(orderedNodes[p]);
        }

        //Fill the buckets into orderedNodes from the back
        int edgePointer = orderedNodes.length - 1;

        for(int q = 0; q < orderBuckets.length; q++) {
            if(orderBuckets[q] != null) {
                Iterator i = orderBuckets[q].iterator();
                while (i.hasNext()) {
                    orderedNodes[edgePointer] = (Node2) i.next();

                    edgePointer--;
                }
            }
        }

        if(Graph.counter != 0)
            ArcFactory.debug = !debug;
    }


    public OrderedGraph(Graph originalGraph) {
        super(originalGraph);
    }

    /**
     * Does nothing for this graph, so the computed order is kept.
     */
    protected void reset() {
        return;
    }

    //**********************************************
    //Part 2: Iterator
    //**********************************************

    //Iterator over the ordered nodes
    Iterator nodeIterator() {
        // Only the SourceGraph constructor fills orderedNodes; the others use the base iterator.
        if(orderedNodes != null)
            return new ArrayIterator(this);
        else
            return super.nodeIterator();
    }
}
