/*
 * The force-directed, transformer and parallel-edge option modules laying out an
 * editor graph, and the transformer's best-fit rotation.
 */
package app.layout.options;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

import org.junit.Test;

import app.algorithms.ParallelEdgeSettings;
import app.algorithms.force.ForceLayoutSettings;
import app.algorithms.transform.TransformerSettings;
import app.editor.GraphNode;
import app.editor.NodeAccessor;
import app.editor.NodeRealizer;
import app.editor.PolyEdgeRealizer;
import app.geom.MouseCoords;
import app.ui.editor.ButtonPanel;
import app.ui.editor.ConfigTable;
import app.ui.editor.ItemRow;
import app.ui.editor.RoutingKeys;
import graphlib.base.Edge;
import graphlib.base.Node2;
import graphlib.base.NodeMap;

public class LayoutOptionsTest {

    private final NodeAccessor graph = new NodeAccessor();

    /**
     * Every node is 30 by 20 with its top-left corner at (x, y), so its centre is (x + 15, y +
     * 10).
     */
    private Node2 node(double x, double y) {
        GraphNode v = new NodeRealizer();
        v.getLayout().setFrame(x, y, 30, 20);
        return graph.createNode(v);
    }

    private Edge edge(Node2 s, Node2 t) {
        return graph.createEdge(s, t, new PolyEdgeRealizer());
    }

    private Rectangle2D box(Node2 n) {
        return graph.getNodeView(n).getLayout();
    }

    /**
     * Only the height is read: a straight horizontal edge gives 0.
     */
    private Rectangle2D bounds(Edge e) {
        Rectangle2D area = new Rectangle2D.Double(0, 0, -1, -1);
        graph.getEdgeView(e).accumulateBounds(area);
        return area;
    }

    /**
     * Edits the module's options as a user does: in the option table, then Apply.
     */
    private static ConfigTable edit(AbstractAlgorithmOptions module, Object... nameValues) {
        // Pairs are read two at a time as option name and value. Each value goes into column 1 of
        // the row whose column 0 holds the name, and the Apply action then commits the table to
        // the module.
        ConfigTable table = new ConfigTable(module.getOptions());
        for (int i = 0; i < nameValues.length; i += 2) {
            table.setValueAt(nameValues[i + 1], row(table, (String) nameValues[i]), 1);
        }
        new ButtonPanel(table).handleAction();
        return table;
    }

    /**
     * A linear search by name; the AssertionError names an option that has no row.
     */
    private static int row(ConfigTable table, String name) {
        for (int r = 0; r < table.getRowCount(); r++) {
            if (name.equals(table.getValueAt(r, 0))) {
                return r;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void forceLayoutPullsLinkedNodesToThePreferredLength() {
        ForceLayoutOptions module = new ForceLayoutOptions();
        RoutingKeys keys = module.getOptions();
        ForceLayoutSettings fresh = new ForceLayoutSettings();
        // The option defaults mirror a fresh ForceLayoutSettings, with multithreading switched on.
        assertEquals(fresh.getPreferredEdgeLength(), keys.getInt("PREFERRED_EDGE_LENGTH"));
        assertEquals(fresh.getFinalRounds(), keys.getInt("FINAL_ROUNDS"));
        assertTrue(keys.getBool("ALLOW_MULTI_THREADING"));
        edit(module, "PREFERRED_EDGE_LENGTH", 900);
        // An entered 900 is stored as 300, the top of the option's range.
        assertEquals("range clamps", 300, keys.getInt("PREFERRED_EDGE_LENGTH"));
        // without final rounds only the full run (mode 8) with its initial rounds moves the nodes
        edit(module, "PREFERRED_EDGE_LENGTH", 120, "USE_NODE_SIZES", Boolean.FALSE, "FINAL_ROUNDS", 0);
        // c starts overlapping a, with centres about 14 apart (hypot(10, 10)), and is linked to a
        // only through b.
        Node2 a = node(0, 0), b = node(600, 400), c = node(10, 10);
        edge(a, b);
        edge(b, c);
        module.setTarget(graph, null);
        module.applyLayout();
        double ab = Math.hypot(box(a).getCenterX() - box(b).getCenterX(), box(a).getCenterY() - box(b).getCenterY());
        double ac = Math.hypot(box(a).getCenterX() - box(c).getCenterX(), box(a).getCenterY() - box(c).getCenterY());
        assertEquals(120, ab, 40);
        // c must end more than 60 from a, starting from about 14.
        assertTrue("unlinked nodes are pushed apart", ac > 60);
        // the edge's source port follows its moved node
        MouseCoords port = graph.getEdgeView(graph.firstEdge()).getSourcePort().getLocation();
        // The source port sits at the centre x of node a after the move.
        assertEquals(box(a).getCenterX(), port.x, 1e-9);
    }

    @Test
    public void transformerRotatesMirrorsScalesAndRemembersItsValues() {
        GraphTransformerOptions module = new GraphTransformerOptions();
        // The centres are (15, 10) and (115, 10).
        Node2 a = node(0, 0), b = node(100, 0);
        module.setTarget(graph, null);
        ConfigTable table = edit(module, "OPERATION", "ROTATE", "ROTATION_ANGLE", 90);
        // Under ROTATE the table enables the angle and disables the scale factor.
        assertTrue(((ItemRow) table.getValueAt(row(table, "ROTATION_ANGLE"), 1)).isEnabled());
        assertFalse(((ItemRow) table.getValueAt(row(table, "SCALE_FACTOR"), 1)).isEnabled());
        module.applyLayout();
        // rotated by 90 degrees around the common centre (65, 10)
        assertEquals(65, box(a).getCenterX(), 1e-9);
        // a starts 50 left of (65, 10) and ends 50 above it, at y -40; b ends 50 below, at y 60.
        assertEquals(-40, box(a).getCenterY(), 1e-9);
        assertEquals(60, box(b).getCenterY(), 1e-9);
        // Applied values are copied into the default options; the operation is stored as an
        // integer, not as the name chosen in the table.
        assertEquals(90, module.getDefaultOptions().getInt("ROTATION_ANGLE"));
        assertEquals(Integer.valueOf(2), module.getDefaultOptions().getValue("OPERATION"));

        table = edit(module, "OPERATION", "MIRROR_ON_X-AXIS");
        assertFalse(((ItemRow) table.getValueAt(row(table, "ROTATION_ANGLE"), 1)).isEnabled());
        module.applyLayout();
        // Both centres now average y 10, so the mirror moves a from -40 to 60 and leaves its width
        // of 30.
        assertEquals(60, box(a).getCenterY(), 1e-9);
        assertEquals(30, box(a).getWidth(), 1e-9);

        graph.setSelected(b, true);
        edit(module, "OPERATION", "SCALE", "SCALE_FACTOR", 2.0, "SCALE_NODE_SIZE", Boolean.TRUE, "ACT_ON_SELECTION_ONLY", Boolean.TRUE);
        module.applyLayout();
        // Scaling by 2 with node sizes, on the selection only, takes b's width from 30 to 60 and
        // leaves a's unchanged.
        assertEquals("only the selected node is scaled", 30, box(a).getWidth(), 1e-9);
        assertEquals(60, box(b).getWidth(), 1e-9);
    }

    @Test
    public void bestFitRotationTakesTheAngleForTheView() {
        GraphTransformerOptions module = new GraphTransformerOptions();
        node(0, 0);
        // Two nodes stacked 300 apart, with a view of 800 by 600.
        node(0, 300);
        JPanel view = new JPanel();
        view.setSize(new Dimension(800, 600));
        module.setTarget(graph, view);
        edit(module, "OPERATION", "ROTATE", "ROTATION_ANGLE", 10, "APPLY_BEST_FIT_ROTATION", Boolean.TRUE);
        double expected = TransformerSettings.findBestFitRotationAngle(graph, 800, 600);
        assertEquals("a thin tall graph lies along the 4:3 diagonal", 53, expected, 3);
        module.applyLayout();
        // The computed best-fit angle, truncated to an int, replaces the 10 entered in the table.
        assertEquals((int) expected, module.getDefaultOptions().getInt("ROTATION_ANGLE"));
        assertTrue(module.getDefaultOptions().getBool("APPLY_BEST_FIT_ROTATION"));
    }

    @Test
    public void parallelEdgesSpreadOnlySelectedEdgesAndDataIsRestored() {
        ParallelEdgesOptions module = new ParallelEdgesOptions();
        // The node centres are (15, 10) and (215, 10); e1 and e2 run from a to b, and e3 runs
        // back.
        Node2 a = node(0, 0), b = node(200, 0);
        Edge e1 = edge(a, b), e2 = edge(a, b), e3 = edge(b, a);
        graph.setSelected(e1, true);
        graph.setSelected(e3, true);
        module.setTarget(graph, null);
        ConfigTable table = edit(module, "SCOPE", "SELECTED_EDGES", "USE_ADAPTIVE_LINE_DISTANCE", Boolean.FALSE, "LINE_DISTANCE", 12, "JOINS_ENDS", Boolean.FALSE);
        assertFalse("JOIN_DISTANCE follows JOINS_ENDS", ((ItemRow) table.getValueAt(row(table, "JOIN_DISTANCE"), 1)).isEnabled());
        module.applyLayout();
        MouseCoords p1 = graph.getEdgeView(e1).getSourcePort().getLocation();
        MouseCoords p2 = graph.getEdgeView(e2).getSourcePort().getLocation();
        MouseCoords p3 = graph.getEdgeView(e3).getSourcePort().getLocation();
        // e2 is not selected and stays on the centre line at y 10.
        assertEquals(10, p2.y, 1e-9);
        assertEquals("e1 and e3 run 12 apart", 12, Math.abs(p1.y - p3.y), 1e-9);
        assertEquals("the spread shows at both ends", p1.y, graph.getEdgeView(e1).getTargetPort().getLocation().y, 1e-9);
        // Without joining, e1 stays straight and horizontal, so its bounds have no height.
        assertEquals(0, bounds(e1).getHeight(), 1e-9);
        // The temporary selection provider is removed after the run.
        assertNull(graph.getDataProvider(ParallelEdgeSettings.SELECTED_EDGES_KEY));

        edit(module, "JOINS_ENDS", Boolean.TRUE, "JOIN_DISTANCE", 20);
        module.applyLayout();
        // the ends join at the node centres, the bends run 6 off the centre line
        assertEquals(2, graph.getEdgeView(e3).getBends().size());
        // The bend sits 20 in from b's centre x, at 215 - 20 = 195, and 6 off the centre line, at
        // 10 + 6 = 16.
        assertEquals(new Point2D.Double(195, 16), graph.getEdgeView(e3).getBends().get(0));
        assertEquals(10, graph.getEdgeView(e3).getTargetPort().getLocation().y, 1e-9);
        // e1's ends stay at y 10 and its bends lie 6 off that line, which gives a height of 6.
        assertEquals(6, bounds(e1).getHeight(), 1e-9);

        NodeMap previous = graph.createNodeMap();
        // A provider already stored under the key must be put back even when the run throws.
        graph.putData(ParallelEdgeSettings.SELECTED_EDGES_KEY, previous);
        edit(module, "SCOPE", "AT_SELECTED_NODES");
        graph.createEdge(a, b); // an edge without a view makes the run fail
        try {
            module.applyLayout();
            fail();
        } catch (NullPointerException expected) {
        }
        assertSame(previous, graph.getDataProvider(ParallelEdgeSettings.SELECTED_EDGES_KEY));
    }
}
