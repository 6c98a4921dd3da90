/*
 * Collects the items of a graph that a hit test considers: with bit 1 of the mode set, every node
 * in painting order.
 */
package app.editor;

import graphlib.base.ChildIterator;
import graphlib.base.NodeList2;

public class HitTester {

    public NodeList2 collect(NodeAccessor graph, int mode) {
        NodeList2 candidates = new NodeList2();
        if ((mode & 1) != 0) {
            for (ChildIterator nc = graph.nodes(); nc.ok(); nc.next()) {
                candidates.add(nc.node());
            }
        }
        return candidates;
    }
}
