/*
 * Feeds a list of Node2 items into an EdgeInserter one at a time, and only while the inserter has
 * nothing pending. For each item it queues a PreInsertStep and an InsertStep, and removes each
 * step again once its apply succeeds. index persists between calls, so a later call resumes where
 * pending work stopped the earlier one.
 */
package app.editor;

import java.util.ArrayList;
import z.graph.Node2;

final class ConditionalEdgeInserter implements InsertionStep {
    private final ArrayList edges;
    private int index;
    private final EdgeInserter edgeInserter;

    ConditionalEdgeInserter(EdgeInserter edgeInserter, ArrayList edges) {
        this.edgeInserter = edgeInserter;
        this.edges = edges;
    }

    /* (non-Javadoc)
     * @see InsertionStep#insertNext()
     */
    public boolean insertNext() {
        boolean debug = GraphNode.DEBUG;
        boolean newSteps = false;
        int count = edges.size();

        while (index < count) {
            boolean lastEdge = edgeInserter.pending.isEmpty();

            if (debug) break;
            // Stop while there are pending items
            if (!lastEdge) {
                break;
            }

            Node2 edge = (Node2) edges.get(index);
            PreInsertStep previousEdgeInserter = new PreInsertStep(edgeInserter, edge);

            edgeInserter.steps.add(previousEdgeInserter);
            newSteps = true;

            InsertStep edgeInserter2 = new InsertStep(edgeInserter, edge);
            int lengthBeforeInsertion = edgeInserter.steps.size();

            edgeInserter.steps.add(edgeInserter2);
            if (edgeInserter2.apply()) {
                edgeInserter.steps.remove(lengthBeforeInsertion);
                if (edgeInserter.pending.isEmpty()) {
                    if (previousEdgeInserter.apply()) {
                        edgeInserter.steps.remove((edgeInserter.steps.size() - 1));
                        newSteps = false;
                    }
                }
            }
            index++;
        }

        // True only once every item is done and no step from this call remains queued. Example:
        // with two items where the second item's InsertStep fails, the call returns false, and the
        // next call, with no item left, returns true.
        return (index > (count - 1)) && !newSteps;
    }
}
