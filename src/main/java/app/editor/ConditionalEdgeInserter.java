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
    private final ArrayList nodes;
    private int index;
    private final PlacementContext context;

    ConditionalEdgeInserter(PlacementContext context, ArrayList nodes) {
        this.context = context;
        this.nodes = nodes;
    }

    /* (non-Javadoc)
     * @see Step#step()
     */
    public boolean step() {
        boolean debug = GraphNode.DEBUG;
        boolean newSteps = false;
        int count = nodes.size();

        while (index < count) {
            boolean queueEmpty = context.queue.isEmpty();

            if (debug) break;
            // Stop while there are pending items
            if (!queueEmpty) {
                break;
            }

            Node2 node = (Node2) nodes.get(index);
            boolean earlierSteps = newSteps;
            PreInsertStep preInsertStep = new PreInsertStep(context, node);

            context.steps.add(preInsertStep);
            newSteps = true;

            InsertStep insertStep = new InsertStep(context, node);
            int lengthBeforeInsertion = context.steps.size();

            context.steps.add(insertStep);
            if (insertStep.step()) {
                context.steps.remove(lengthBeforeInsertion);
                if (context.queue.isEmpty()) {
                    if (preInsertStep.step()) {
                        context.steps.remove((context.steps.size() - 1));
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
