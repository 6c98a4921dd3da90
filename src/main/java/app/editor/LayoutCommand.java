/*
 * Aligns nodes of an editor graph. The targets are taken per parent in the group hierarchy; the
 * nodes of one parent are lined up from the smallest position among them, gap apart: alignment 0
 * puts them in a row from left to right with their tops aligned, any other alignment in a column
 * from top to bottom with their left sides aligned. The nodes of one parent keep the order of the
 * targets when keepChildOrderPerParent is set, otherwise they are ordered by their current
 * position along the line.
 */
package app.editor;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import graphlib.base.Node2;
import z.z.hierarchy.GroupHierarchy;

public class LayoutCommand implements EditCommand {
    private final GroupHierarchy hierarchy;
    private final byte alignment;
    private final int gap;
    private final boolean keepChildOrderPerParent;

    public LayoutCommand(GroupHierarchy hierarchy, byte alignment, int gap, boolean keepChildOrderPerParent) {
        this.hierarchy = hierarchy;
        this.alignment = alignment;
        this.gap = gap;
        this.keepChildOrderPerParent = keepChildOrderPerParent;
    }

    /**
     * Lines up the target nodes; owner is the command the alignment is done for.
     */
    public void execute(Collection targets, EditCommand owner) {
        Map byParent = new LinkedHashMap();
        for (Iterator it = targets.iterator(); it.hasNext(); ) {
            Node2 n = (Node2) it.next();
            Node2 parent = hierarchy.getParent(n);
            List siblings = (List) byParent.get(parent);
            if (siblings == null) {
                siblings = new ArrayList();
                byParent.put(parent, siblings);
            }
            siblings.add(((NodeAccessor) n.getGraph()).getNodeView(n));
        }
        final boolean row = alignment == 0;
        for (Iterator it = byParent.values().iterator(); it.hasNext(); ) {
            List views = (List) it.next();
            if (!keepChildOrderPerParent) {
                Collections.sort(views, new Comparator() {
                    public int compare(Object a, Object b) {
                        GraphNode x = (GraphNode) a;
                        GraphNode y = (GraphNode) b;
                        return row ? Double.compare(x.getX(), y.getX()) : Double.compare(x.getY(), y.getY());
                    }
                });
            }
            double left = Double.POSITIVE_INFINITY;
            double top = Double.POSITIVE_INFINITY;
            for (int i = 0; i < views.size(); i++) {
                GraphNode v = (GraphNode) views.get(i);
                left = Math.min(left, v.getX());
                top = Math.min(top, v.getY());
            }
            for (int i = 0; i < views.size(); i++) {
                GraphNode v = (GraphNode) views.get(i);
                Rectangle2D frame = v.getLayout();
                frame.setFrame(left, top, v.getWidth(), v.getHeight());
                if (row) {
                    left += v.getWidth() + gap;
                } else {
                    top += v.getHeight() + gap;
                }
            }
        }
    }
}
