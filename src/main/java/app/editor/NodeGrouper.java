/*
 * Walks the children of context.parent and adds a NodePlacer for each to the shared context.steps
 * list, runs it once and drops it when it finishes. Children gather in a pending list; reaching a
 * group node, and reaching the end of the children, hands the pending nodes to a
 * ConditionalEdgeInserter that is queued and run the same way. step may be called repeatedly: it
 * pauses while context.queue is not empty and resumes from the same iterator.
 */
package app.editor;

import java.util.ArrayList;
import java.util.Iterator;

import graphlib.base.Node2;

/**
 * Step that adds a placer for each child node and hands the nodes
 * collected before a group node to a ConditionalEdgeInserter.
 */
final class NodeGrouper implements Step {
  private final Iterator iterator;
  private ArrayList pending;
  private final PlacementContext context;


  NodeGrouper(PlacementContext context) {
    this.context = context;
    iterator = context.hierarchy.nodeIterator(context.hierarchy.getChildren(context.parent));
    pending = new ArrayList();
  }


  public boolean step() {
    boolean edgesAdded = false;

    while (iterator.hasNext() && context.queue.isEmpty()) {
      Node2 node = (Node2) iterator.next();
      NodePlacer placer = new NodePlacer(context, node);
      int index = context.steps.size();
      context.steps.add(placer);

      // If node is a group node, then hand the pending nodes in the list to
      // yet another step
      if (context.hierarchy.isGroupNode(node) && !pending.isEmpty()) {
        ConditionalEdgeInserter conditionalEdgeInsertPlacer = new ConditionalEdgeInserter(context, pending);
        final int i = context.steps.size();
        context.steps.add(conditionalEdgeInsertPlacer);
        edgesAdded = true;
        if (conditionalEdgeInsertPlacer.step()) {
          edgesAdded = false;
          context.steps.remove(i);
        }
        pending = new ArrayList();
      }

      // E.g. children A, group B, C: A is pending when B arrives, so an inserter gets A; B and C
      // then gather and the final inserter gets both. While an inserter from this call stays
      // queued, later placers are queued without being run.
      pending.add(node);

      // Drop the placer once it has finished
      if (!edgesAdded && placer.step()) {
        // Removal by index needs the entries before index to be unchanged since the placer was
        // added.
        context.steps.remove(index);
      }
    }

    if (!iterator.hasNext() && !pending.isEmpty()) {
      ConditionalEdgeInserter conditionalEdgeInsertPlacer = new ConditionalEdgeInserter(context, pending);
      final int i = context.steps.size();
      context.steps.add(conditionalEdgeInsertPlacer);
      edgesAdded = true;
      if (conditionalEdgeInsertPlacer.step()) {
        edgesAdded = false;
        context.steps.remove(i);
      }
      pending = new ArrayList();
    }

    // Finished only when all children are visited and no inserter created in this call is still
    // queued.
    return !iterator.hasNext() && !edgesAdded;
  }
}
