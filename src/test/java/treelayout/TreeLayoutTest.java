/*
 * Tree layout with its orientation, ports, turned edges and non-tree input, and
 * the port-constraint overlay.
 */
package treelayout;

import static org.junit.Assert.*;

import java.util.HashMap;

import org.junit.Test;

import app.geom.MouseCoords;
import graphlib.base.Edge;
import graphlib.base.GraphException;
import graphlib.base.Node2;
import graphlib.base.NodeList2;
import graphlib.base.NodeMap;
import graphlib.layout.Graph;
import graphlib.util.Toolkit;

/**
 * Tests that run TreeLayout and ParentLayout on a small graph and check node centers, bend points
 * and port locations in three orientations. They also cover the turning back of edges that point
 * towards the root, the refusal of non-tree input, and the port-constraint overlay. Every test
 * starts from the same three nodes, a 30-unit root r and 20-unit nodes a and b, created in the
 * fresh instance JUnit makes per test.
 */
public class TreeLayoutTest {
	private final Graph g = new Graph();
	private final Node2 r = node(30), a = node(20), b = node(20);

	/**
	 * Width and height are both set to size, so each node is a square.
	 */
	private Node2 node(double size) {
		Node2 n = g.createNode();
		g.setSize(n, size, size);
		return n;
	}

	private void assertCenter(Node2 n, double x, double y) {
		assertEquals(x, g.getCenterX(n), 1e-9);
		assertEquals(y, g.getCenterY(n), 1e-9);
	}

	private static void assertPoint(double x, double y, Object p) {
		assertEquals(x, ((MouseCoords) p).x, 1e-9);
		assertEquals(y, ((MouseCoords) p).y, 1e-9);
	}

	@Test
	public void laysOutRootAboveTwoChildren() {
		Edge ra = g.createEdge(r, a);
		Edge rb = g.createEdge(r, b);
		TreeLayout layout = new TreeLayout();
		layout.setAlignment(TreeLayout.ALIGN_LEFT);
		layout.doLayout(g);

		// r is centered at x 0 over its children, which lie 40 apart, 20 to either side; its
		// center y of 15 is half its height of 30.
		assertCenter(r, 0, 15);
		assertCenter(a, -20, 80);
		assertCenter(b, 20, 80);
		NodeList2 bends = g.getPoints(ra);
		assertEquals(2, bends.size());
		// ra bends at (0, 54) below the root and at (-20, 54) above a; rb ends above b.
		assertPoint(0, 54, bends.first());
		assertPoint(-20, 54, bends.last());
		assertPoint(20, 54, g.getPoints(rb).last());
	}

	@Test
	public void upwardAndRightwardOrientationsSetPortsOnTheBorders() {
		Edge ra = g.createEdge(r, a), rb = g.createEdge(r, b);
		TreeLayout layout = new TreeLayout();
		layout.setOrientation(TreeLayout.DIRECTION_UP);
		layout.doLayout(g);

		MouseCoords source = g.getSourceLocation(ra);
		MouseCoords target = g.getTargetLocation(ra);
		assertEquals(30, source.y, 1e-9);
		assertEquals(70, target.y, 1e-9);

		// rightwards, the out-edges share the lower border of their source in equal slots
		layout.setOrientation(TreeLayout.DIRECTION_RIGHT);
		layout.doLayout(g);
		// The root's 30-unit width, split into two 15-unit slots, puts their middles 7.5 to either
		// side of its center.
		assertEquals(-7.5, g.getSourceLocation(ra).x, 1e-9);
		assertEquals(7.5, g.getSourceLocation(rb).x, 1e-9);
		assertEquals(70, g.getTargetLocation(ra).y, 1e-9);
	}

	@Test
	public void edgesTowardsTheRootAreTurnedBackAfterLayout() {
		g.createEdge(r, a);
		Edge ba = g.createEdge(b, a);
		new TreeLayout().doLayout(g);

		// b ends below a, as if the edge ran from a, and the edge keeps b as its source
		// afterwards.
		assertSame(b, ba.source());
		assertTrue(g.getCenterY(r) < g.getCenterY(a));
		assertTrue(g.getCenterY(a) < g.getCenterY(b));
	}

	@Test
	public void rejectsGraphsThatAreNoTrees() {
		g.createEdge(r, a);
		g.createEdge(a, b);
		g.createEdge(b, r);
		// A cycle and two unconnected nodes are refused with GraphException; the empty graph is
		// laid out without error.
		try {
			new TreeLayout().doLayout(g);
			fail();
		} catch (GraphException expected) {
		}
		Graph forest = new Graph();
		forest.createNode();
		forest.createNode();
		try {
			new TreeLayout().doLayout(forest);
			fail();
		} catch (GraphException expected) {
		}
		new TreeLayout().doLayout(new Graph());
	}

	// The overlay answers from its own map first; ParentLayout runs the tree layout with it installed
	@Test
	public void portConstraintOverlayPrefersItsOwnEntries() {
		Edge e1 = g.createEdge(r, a), e2 = g.createEdge(r, b);
		Object e3 = new Object();
		NodeMap parent = Toolkit.createNodeMap();
		parent.set(e1, "Y");
		parent.set(e2, "Z");
		HashMap own = new HashMap();
		own.put(e1, "X");
		own.put(e3, null);
		ParentLayout layout = new ParentLayout(parent, own);
		PortConstraintMap map = new PortConstraintMap(layout, own);
		// e1 answers X from own, over the parent's Y; e2, absent from own, falls through to the
		// parent's Z.
		assertEquals("X", map.get(e1));
		assertEquals("Z", map.get(e2));
		assertNull(map.get(e3));

		layout.doLayout(g);
		assertCenter(a, -20, 80);
		// The layout gives the same placement as plain TreeLayout and leaves no
		// TARGET_PORT_CONSTRAINTS provider on the graph afterwards.
		assertNull(g.getDataProvider(ParentLayout.TARGET_PORT_CONSTRAINTS));
	}
}
