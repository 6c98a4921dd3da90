/*
 * Static edge-route helpers of the layout graph: clear all routes before a layout, reverse one
 * edge layout, and finish a computed route by attaching its ends to the node borders.
 */
package graphlib.layout;

import app.geom.MouseCoords;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.Node2;
import graphlib.base.NodeList2;

public final class EdgeRouting {
	/**
	 * Removes every bend and puts every port back on its node's center.
	 */
	public static void prepare(Graph g) {
		for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
			Edge e = ec.edge();
			g.setPoints(e, new NodeList2());
			g.setSourcePoint(e, MouseCoords.ORIGIN);
			g.setTargetPoint(e, MouseCoords.ORIGIN);
		}
	}

	public static void reverse(EdgeLayout layout) {
		layout.reverse();
	}

	/**
	 * Moves both ports of the edge to where its first and last segments, aimed from the node
	 * centers, leave the node boxes.
	 */
	public static void route(Graph g, Edge e) {
		NodeList2 points = g.getPoints(e);
		Node2 s = e.source();
		Node2 t = e.target();
		MouseCoords towardsSource = points.isEmpty() ?
			new MouseCoords(g.getCenterX(t), g.getCenterY(t)) : (MouseCoords) points.first();
		MouseCoords towardsTarget = points.isEmpty() ?
			new MouseCoords(g.getCenterX(s), g.getCenterY(s)) : (MouseCoords) points.last();
		g.setSourcePoint(e, borderOffset(g, s, towardsSource));
		g.setTargetPoint(e, borderOffset(g, t, towardsTarget));
	}

	/**
	 * Offset from n's center to where the line towards p crosses n's border; the center itself
	 * when p lies inside the box.
	 */
	private static MouseCoords borderOffset(Graph g, Node2 n, MouseCoords p) {
		double dx = p.x - g.getCenterX(n);
		double dy = p.y - g.getCenterY(n);
		double fx = dx == 0 ? Double.MAX_VALUE : g.getWidth(n) / 2 / Math.abs(dx);
		double fy = dy == 0 ? Double.MAX_VALUE : g.getHeight(n) / 2 / Math.abs(dy);
		double f = Math.min(fx, fy);
		return f >= 1 ? MouseCoords.ORIGIN : new MouseCoords(dx * f, dy * f);
	}
}
