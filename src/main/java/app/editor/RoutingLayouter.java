/*
 * Runs the router with a route filter built from the graph's edge marks, installed under the ROUTE
 * key only for that run.
 */
package app.editor;

import graphlib.layout.EdgeRouting;
import graphlib.layout.Graph;
import app.layout.Layouter;
import app.layout.routing.impl.Router;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.NodeMap;

class RoutingLayouter implements Layouter {
	
	private final Router router;

	RoutingLayouter(final Router router) {
		this.router = router;
	}

	public boolean canLayout(Graph g) {
		return true;
	}

	public void doLayout(Graph g) {
		NodeMap marks = g.getDataProvider(RoutingKeys.MARKS);
		g.putData(RoutingKeys.ROUTE, new RouteFilter(this, marks));
		
		router.doLayout(g);
		
		g.removeDataProvider(RoutingKeys.ROUTE);
		
		// Afterwards each edge the marks record as ROUTED gets its route applied.
		for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
			Edge e = ec.edge();
			if (marks.get(e) == RoutingKeys.ROUTED)
				EdgeRouting.route(g, e);
		}
	}

}
