/*
 * Feeds a list of Node2 items into an EdgeInserter one at a time, and only while the inserter has
 * nothing pending. For each item it queues a PreInsertStep and an InsertStep, and removes each
 * step again once its apply succeeds. index persists between calls, so a later call resumes where
 * pending work stopped the earlier one.
 */
package app.editor;

import java.util.ArrayList;
import graphlib.base.Node2;

final class ConditionalEdgeInserter implements Step {
    private final ArrayList edges;
    private int index;
    private final PlacementContext edgeInserter;

    ConditionalEdgeInserter(PlacementContext edgeInserter, ArrayList edges) {
        this.edgeInserter = edgeInserter;
        this.edges = edges;
    }

    /* (non-Javadoc)
     * @see Step#step()
     */
    public boolean step() {
        boolean debug = GraphNode.DEBUG;
        boolean newSteps = false;
        int count = edges.size();

        while (index < count) {
            boolean lastEdge = edgeInserter.queue.isEmpty();

            if (debug) break;
            // Stop while there are pending items
            if (!lastEdge) {
                break;
            }

            Node2 edge = (Node2) edges.get(index);
            boolean earlierSteps = newSteps;
            PreInsertStep previousEdgeInserter = new PreInsertStep(edgeInserter, edge);

            edgeInserter.steps.add(previousEdgeInserter);
            newSteps = true;

            InsertStep edgeInserter2 = new InsertStep(edgeInserter, edge);
            int lengthBeforeInsertion = edgeInserter.steps.size();

            edgeInserter.steps.add(edgeInserter2);
            if (edgeInserter2.step()) {
                edgeInserter.steps.remove(lengthBeforeInsertion);
                if (edgeInserter.queue.isEmpty()) {
                    if (previousEdgeInserter.step()) {
                        edgeInserter.steps.remove((edgeInserter.steps.size() - 1));
                        newSteps = earlierSteps;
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
