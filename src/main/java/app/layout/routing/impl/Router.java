/*
 * Orthogonal edge router. It routes the edges the filter under RoutingKeys.ROUTE accepts (all
 * edges when there is none): ports on the node centers, one bend where the edge turns from the
 * source's row into the target's column, and a loop round the upper right corner for a self-loop.
 * EdgeRouting.route then attaches a route's ends to the node borders.
 */
package app.layout.routing.impl;

import app.editor.RoutingKeys;
import app.geom.MouseCoords;
import app.layout.Layouter;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.NodeList2;
import graphlib.base.NodeMap;
import graphlib.layout.Graph;

public class Router implements Layouter {
	/** Distance of a self-loop from its node. */
	private static final double LOOP_GAP = 10;

	public boolean canLayout(Graph g) {
		return true;
	}

	public void doLayout(Graph g) {
		NodeMap filter = g.getDataProvider(RoutingKeys.ROUTE);
		for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
			Edge e = ec.edge();
			if (filter != null && !filter.getBool(e))
				continue;
			double sx = g.getCenterX(e.source());
			double sy = g.getCenterY(e.source());
			double tx = g.getCenterX(e.target());
			double ty = g.getCenterY(e.target());
			NodeList2 bends = new NodeList2();
			if (e.isSelfLoop()) {
				double top = sy - g.getHeight(e.source()) / 2 - LOOP_GAP;
				double right = sx + g.getWidth(e.source()) / 2 + LOOP_GAP;
				bends.add(new MouseCoords(sx, top));
				bends.add(new MouseCoords(right, top));
				bends.add(new MouseCoords(right, sy));
			} else if (sx != tx && sy != ty) {
				bends.add(new MouseCoords(tx, sy));
			}
			g.setSourcePoint(e, MouseCoords.ORIGIN);
			g.setTargetPoint(e, MouseCoords.ORIGIN);
			g.setPoints(e, bends);
		}
	}
}
