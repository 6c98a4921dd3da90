/*
 * Copying a graph with its views, the copy pair registry, the layout
 * syncer after a copy, and pasting the clipboard.
 */
package app.editor;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

import org.junit.Test;

import app.geom.MouseCoords;
import app.ops.LayoutOperations;
import graphlib.base.Edge;
import graphlib.base.Graph;
import graphlib.base.Node2;
import z.layout.LayoutRunner;
import z.z.hierarchy.GroupHierarchy;

public class CopyTest {

    static Node2 node(NodeAccessor g, double x, double y, double w, double h) {
        // Each node gets a SelectableNode view with the given frame, and the model node is
        // returned.
        GraphNode v = new SelectableNode();
        v.getLayout().setFrame(x, y, w, h);
        return g.createNode(v);
    }

    // A graph copier driving DefaultCopier copies views of an editor graph, bare cells otherwise
    @Test
    public void copierCopiesViewsOfEditorGraphAndBareCellsOtherwise() {
        NodeAccessor src = new NodeAccessor();
        Node2 a = node(src, 10, 20, 30, 40);
        Node2 b = node(src, 100, 20, 30, 40);
        EdgeView ve = new EdgeView();
        src.createEdge(a, b, ve);
        DefaultCopier copier = new DefaultCopier();

        // The run returns a new NodeAccessor holding copies of the given nodes and edges.
        NodeAccessor t = (NodeAccessor) new LayoutRunner(copier).run(src, src.nodes(), src.edges(), null);
        assertEquals(2, t.nodeCount());
        assertEquals(1, t.edgeCount());
        GraphNode va2 = t.getNodeView(t.firstNode());
        assertNotSame(src.getNodeView(a), va2);
        // The copied view is a distinct object whose layout equals the original's.
        assertEquals(src.getNodeView(a).getLayout(), va2.getLayout());
        EdgeView ve2 = t.getEdgeView(t.firstEdge());
        assertNotNull(ve2);
        assertNotSame(ve, ve2);
        // The copied edge's target is the second node copy, so endpoints keep their mapping in
        // creation order.
        assertSame(t.getNodeView(t.firstEdge().target()), t.getNodeView(t.getNodeArray()[1]));

        Graph plain = new Graph();
        plain.createEdge(plain.createNode(), plain.createNode());
        // A plain Graph still copies into a NodeAccessor, but its cells get no views.
        NodeAccessor t2 = (NodeAccessor) new LayoutRunner(copier).run(plain, plain.nodes(), plain.edges(), null);
        assertEquals(2, t2.nodeCount());
        assertEquals(1, t2.edgeCount());
        assertNull(t2.getNodeView(t2.firstNode()));
        assertNull(t2.getEdgeView(t2.firstEdge()));
    }

    // Copying a subgraph records original<->copy pairs; edges with an uncopied end are left out
    @Test
    public void pairRegistryRecordsCopiesBothWaysAndClears() {
        NodeAccessor src = new NodeAccessor();
        Node2 n1 = node(src, 0, 0, 10, 10);
        Node2 n2 = node(src, 50, 0, 10, 10);
        Node2 n3 = node(src, 90, 0, 10, 10);
        Edge e12 = src.createEdge(n1, n2, new EdgeView());
        Edge e23 = src.createEdge(n2, n3, new EdgeView());
        NodeAccessor tgt = new NodeAccessor();
        EdgePairRegistry reg = new EdgePairRegistry(src, new DefaultCopier(), tgt);

        // e23 is passed, but n3 is not, so only e12 has both ends copied.
        reg.copy(Arrays.asList(n1, n2), Arrays.asList(e12, e23));
        assertEquals(2, tgt.nodeCount());
        assertEquals(1, tgt.edgeCount());
        Node2 c1 = reg.copyOfNode(n1);
        assertSame(tgt, c1.getGraph());
        assertSame(n1, reg.originalOfNode(c1));
        Edge c12 = reg.copyOfEdge(e12);
        assertSame(tgt.firstEdge(), c12);
        assertSame(c1, c12.source());
        assertSame(e12, reg.originalOfEdge(c12));
        assertNull(reg.copyOfEdge(e23));

        // clearAll empties the lookups in both directions.
        reg.clearAll();
        assertNull(reg.copyOfNode(n1));
        assertNull(reg.originalOfNode(c1));
        assertNull(reg.copyOfEdge(e12));
        assertNull(reg.originalOfEdge(c12));
    }

    // After a copy the syncer turns bend copies of parents back into groups and re-attaches routes
    @Test
    public void layoutSyncerRepairsHierarchyAndRoutesForBothOwnerKinds() {
        // Kind 0 uses the model context's operations and kind 1 the view context's operations.
        for (int kind = 0; kind < 2; kind++) {
            NodeAccessor src = new NodeAccessor();
            Node2 g = node(src, 0, 0, 100, 100);
            Node2 n = node(src, 10, 10, 20, 20);
            Node2 m = node(src, 200, 0, 20, 20);
            Edge e = src.createEdge(n, m, new EdgeView());
            // n is a child of g, and e is routed from n to m.
            src.getGroupHierarchy().put(n, g);
            src.getGroupHierarchy().setRoute(e, n, m);

            NodeAccessor tgt = new NodeAccessor();
            // This target imitates a copy in which g became a small 5 by 5 bend node and e2 was
            // attached to it instead of n2.
            Node2 g2 = node(tgt, 0, 0, 5, 5);
            Node2 n2 = node(tgt, 10, 10, 20, 20);
            Node2 m2 = node(tgt, 200, 0, 20, 20);
            Edge e2 = tgt.createEdge(g2, m2, new EdgeView());
            tgt.getGroupHierarchy().addBendNode(g2);
            GraphNode bendView = tgt.getNodeView(g2);
            Map nodeMap = new HashMap();
            nodeMap.put(g, g2);
            nodeMap.put(n, n2);
            nodeMap.put(m, m2);
            Map edgeMap = new HashMap();
            edgeMap.put(e, e2);

            LayoutOperations syncer = kind == 1 ? new ViewContext(src).getLayoutOperations() : new ModelContext(src).getLayoutOperations();
            // The maps lead from each original cell to its copy, and the repair works through
            // them.
            syncer.onModelCopiedWithMaps(src, tgt, nodeMap, edgeMap);

            GroupHierarchy th = tgt.getGroupHierarchy();
            // Afterwards g2 is a group again: it is the parent of n2, and e2 starts at n2.
            assertFalse(th.isBendNode(g2));
            assertSame(g2, th.getParent(n2));
            assertSame(n2, e2.source());
            assertSame(m2, e2.target());
            if (kind == 1) {
                // view side keeps the node's own view
                assertSame(bendView, tgt.getNodeView(g2));
            } else {
                // model side gives it a copy of the source group's view
                assertNotSame(bendView, tgt.getNodeView(g2));
                assertEquals(100, tgt.getNodeView(g2).getWidth(), 0);
            }
        }
        // driven by a graph copier, it copies with the editor graph's own operations and rebuilds
        // the hierarchy in the copy
        NodeAccessor src = new NodeAccessor();
        Node2 g = node(src, 0, 0, 100, 100);
        src.getGroupHierarchy().put(node(src, 10, 10, 20, 20), g);
        // The view context's operations act as the copier, and the rebuilt copy has the group at
        // index 0 and its child at index 1.
        NodeAccessor copy = (NodeAccessor) new LayoutRunner(new ViewContext(src).getLayoutOperations()).run(src, src.nodes(), src.edges(), null);
        Node2[] c = copy.getNodeArray();
        assertSame(c[0], copy.getGroupHierarchy().getParent(c[1]));
        assertEquals(100, copy.getNodeView(c[0]).getWidth(), 0);
    }

    // The paste action pastes the clipboard at the stored point, selects only the new cells
    @Test
    public void pasteActionPastesSelectsNewCellsAndPicksTargetGroup() {
        NodeAccessor graph = new NodeAccessor();
        Node2 a = node(graph, 0, 0, 20, 20);
        Node2 b = node(graph, 100, 0, 20, 20);
        graph.createEdge(a, b, new EdgeView());
        Node2 group = node(graph, 400, 400, 200, 200);
        Node2 member = node(graph, 410, 410, 10, 10);
        graph.getGroupHierarchy().put(member, group);
        ViewModel view = new ViewModel();
        view.setSize(3000, 3000);
        // The 3000 by 3000 view is centred at (500,500), so the group spanning 400 to 600 lies in
        // view.
        view.setCenter(500, 500);
        ViewController vc = new ViewController(view, graph);
        Clipboard clipboard = new Clipboard(vc, (byte) 0);
        Action paste = clipboard.createPasteAction();
        // Paste stays disabled until the clipboard holds content.
        assertFalse(paste.isEnabled());

        graph.setSelected(a, true);
        graph.setSelected(b, true);
        clipboard.copy();
        assertTrue(paste.isEnabled());

        paste.putValue("PASTE_LOCATION", new MouseCoords(-500, -500));
        paste.actionPerformed(null);
        // The four existing nodes plus two copies make 6, and the one edge plus its copy make 2.
        assertEquals(6, graph.nodeCount());
        assertEquals(2, graph.edgeCount());
        Node2[] nodes = graph.getNodeArray();
        for (int i = 0; i < 6; i++) {
            // Only the two new nodes, at indices 4 and 5, end up selected.
            assertEquals(i >= 4, graph.getNodeView(nodes[i]).isSelected());
        }
        assertFalse(graph.isSelected(graph.firstEdge()));
        Edge pasted = nodes[4].edges().edge();
        assertTrue(graph.isSelected(pasted));
        // Under the default policy, a copy pasted at (-500,-500) gets no parent group.
        assertNull(graph.getGroupHierarchy().getParent(nodes[4]));
        MouseCoords next = (MouseCoords) paste.getValue("PASTE_LOCATION");
        // After a paste, the action's stored location moves to the clipboard's next paste location
        // for that point; only x is compared.
        assertEquals(clipboard.getNextPasteLocation(-500, -500).x, next.x, 0);

        // policy 2: the group containing the point wins
        paste.putValue("PASTE_TARGET_GROUP_POLICY", Byte.valueOf((byte) 2));
        paste.putValue("PASTE_LOCATION", new MouseCoords(500, 500));
        paste.actionPerformed(null);
        assertEquals(8, graph.nodeCount());
        Node2[] all = graph.getNodeArray();
        // Under policy 2, both copies become children of the group that contains (500,500).
        assertSame(group, graph.getGroupHierarchy().getParent(all[6]));
        assertSame(group, graph.getGroupHierarchy().getParent(all[7]));
        // the content is centred on the paste point
        assertEquals(500, (graph.getNodeView(all[6]).getX() + graph.getNodeView(all[7]).getX() + 20) / 2, 1);

        // policy 1, stored point off screen: pasted at the view centre, into the group hit there
        paste.putValue("PASTE_TARGET_GROUP_POLICY", Byte.valueOf((byte) 1));
        paste.putValue("PASTE_LOCATION", new MouseCoords(9000, 9000));
        paste.actionPerformed(null);
        all = graph.getNodeArray();
        // The third paste brings the total to ten nodes, and its copies are again centred on 500.
        assertEquals(10, all.length);
        assertSame(group, graph.getGroupHierarchy().getParent(all[9]));
        assertEquals(500, (graph.getNodeView(all[8]).getX() + graph.getNodeView(all[9]).getX() + 20) / 2, 1);
    }
}
