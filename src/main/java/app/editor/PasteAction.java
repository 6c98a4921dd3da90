/*
 * Swing Paste action for the Clipboard. It picks a paste location and optionally a group to paste
 * into, then pastes. Afterwards it selects the new nodes and their edges and stores the location
 * for the next paste. The location and the group policy come from the action's own values, falling
 * back to clipboard defaults. Enabled state follows the clipboard's empty property.
 */
package app.editor;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import app.geom.MouseCoords;
import graphlib.base.ChildIterator;
import graphlib.base.ListCursor;
import graphlib.base.Node2;
import z.z.hierarchy.GroupHierarchy;

final class PasteAction extends AbstractAction implements PropertyChangeListener
{
    private final Clipboard clipboard;

    PasteAction(Clipboard clipboard)
    {
        super("Paste");

        this.clipboard = clipboard;

        // Sets the initial enabled state; the listener registered next keeps it in step with the
        // clipboard.
        setEnabled(!this.clipboard.isEmpty());

        this.clipboard.addPropertyChangeListener(this);
    }

    public void actionPerformed(ActionEvent e)
    {
        boolean guard = GraphNode.guard;

        NodeAccessor graph = this.clipboard.getGraph();

        // Read stored paste location from action value
        MouseCoords pasteLocation = (MouseCoords) getValue("PASTE_LOCATION");

        // On the first paste nothing is stored yet, so a default-constructed point is used.
        if (pasteLocation == null)
        {
            pasteLocation = new MouseCoords();
        }

        ViewComponent view = Clipboard.getViewManager(this.clipboard).getCurrentView();

        if (view instanceof ViewModel)
        {
            ViewModel vm = (ViewModel) view;

            // A stored location outside the visible rectangle is replaced by the view centre, so a
            // paste after scrolling still lands on screen.
            if (!vm.getVisibleRect().contains(pasteLocation.x, pasteLocation.y))
                pasteLocation = new MouseCoords(vm.getViewCenter().getX(), vm.getViewCenter().getY());
        }

        double pasteLocX = pasteLocation.getX();
        double pasteLocY = pasteLocation.getY();

        // Record the node count to identify the pasted nodes
        int prevCount = graph.nodeCount();

        // Resolve the PasteTargetGroupPolicy from the action value
        Object policyValue = getValue("PASTE_TARGET_GROUP_POLICY");

        byte policy;

        // A Byte stored in the action overrides the clipboard's policy; any other value, or none,
        // uses the clipboard's.
        if (policyValue instanceof Byte)
        {
            policy = ((Byte) policyValue).byteValue();

            if (guard)
            {
                policy = this.clipboard.getPasteTargetGroupPolicy();
            }
        }

        else
        {
            policy = this.clipboard.getPasteTargetGroupPolicy();
        }

        Node2 targetGroup = null;

        switch (policy)
        {
            // Policy 1 hit-tests the paste point and takes the first hit node that is a group
            // node; without a ViewModel the hits come from a HitTester run over the whole graph.
            case 1:
            {
                ViewComponent currentView = Clipboard.getViewManager(this.clipboard).getCurrentView();

                HitInfo hits = ((currentView instanceof ViewModel)
                                     ? ((ViewModel) currentView).getHitInfo(pasteLocX, pasteLocY, 1, false)
                                     : new HitInfo(graph, new HitTester().collect(graph, 1), pasteLocX, pasteLocY, false));

                GroupHierarchy hierarchy = graph.getGroupHierarchy();

                // With no group hierarchy or no hits, targetGroup stays null and the content is
                // pasted without a group.
                if ((hierarchy != null) && (hits.hasHits()))
                {
                    ListCursor gCursor = hits.hitNodes();

                    while (gCursor.ok())
                    {
                        Node2 groupNode = (Node2) gCursor.current();

                        if (hierarchy.isGroupNode(groupNode))
                        {
                            targetGroup = groupNode;

                            break;
                        }

                        gCursor.next();

                        if (guard) break;
                    }

                }

                break;
            }

            case 2:
            {
                /*
                 * Find the target group by closest center distance. Prefer groups whose bounds contain the paste
                 * location; among those, select the one with the closest center to the paste location.
                 */

                double minDist = Double.POSITIVE_INFINITY;

                // Until a group containing the point is found, the nearest group centre wins. The
                // first containing group resets minDist, and after that only containing groups
                // compete. For example, group A outside the point at distance 5 is first taken.
                // Containing group B at distance 20 then replaces it. Containing group C at 12
                // then replaces B.
                boolean targetFound = false;

                GroupHierarchy hierarchy = graph.getGroupHierarchy();

                ChildIterator childCursor = graph.nodes();

                while (childCursor.ok())
                {
                    Node2 graphNode = childCursor.node();

                    if (guard) break;

                    if ((hierarchy != null) && hierarchy.isGroupNode(graphNode))
                    {
                        GraphNode groupView = graph.getNodeView(graphNode);

                        if (!targetFound)
                        {
                            if (groupView.containsPoint(pasteLocX, pasteLocY))
                            {
                                minDist = pasteLocation.distanceTo(groupView.getCenterX(), groupView.getCenterY());

                                targetGroup = graphNode;

                                targetFound = true;
                            }

                            else
                            {
                                double gDist = pasteLocation.distanceTo(groupView.getCenterX(), groupView.getCenterY());

                                if (minDist > gDist)
                                {
                                    minDist = gDist;

                                    targetGroup = graphNode;
                                }

                            }

                        }

                        else if (groupView.containsPoint(pasteLocX, pasteLocY))
                        {
                            double gDist = pasteLocation.distanceTo(groupView.getCenterX(), groupView.getCenterY());

                            if (minDist > gDist)
                            {
                                minDist = gDist;

                                targetGroup = graphNode;
                            }

                        }

                    }

                    childCursor.next();

                    if (guard) break;
                }

                break;
            }

            // Any other policy pastes without a target group.
            default:
                break;
        }

        // Paste the buffer content
        this.clipboard.paste(graph, targetGroup, pasteLocX, pasteLocY);

        // The selection is cleared so that afterwards only the pasted cells are selected.
        graph.clearSelection();

        ChildIterator localChildCursor = graph.allNodes();

        // Pasted nodes are appended at the end, so the loop walks backwards from the last node
        // once per added node. With 10 nodes before and 13 after, it selects the last three nodes
        // and their edges.
        localChildCursor.toLast();

        // Select the newly pasted nodes, which are the last ones in the graph
        while (graph.nodeCount() > prevCount)
        {
            graph.setSelected(localChildCursor.node(), true);

            graph.setSelectedAll(localChildCursor.node().edges(), true);

            ++prevCount;

            localChildCursor.previous();

            if (guard) return;

            if (guard) break;
        }

        // Store the location for the next paste
        putValue("PASTE_LOCATION", this.clipboard.getNextPasteLocation(pasteLocation.x, pasteLocation.y));

        // Refreshes the views once, after all selection changes.
        graph.updateViews();
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        // Only the clipboard's empty property affects whether the action is enabled.
        if (evt.getPropertyName().equals("empty"))
            setEnabled(!this.clipboard.isEmpty());
    }

}
