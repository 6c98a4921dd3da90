/*
 * Runs the router with a route filter built from the graph's edge marks, installed under the ROUTE
 * key only for that run.
 */
package app.editor;

import app.layout.EdgeRouting;
import app.layout.LayoutGraph;
import app.layout.Layouter;
import app.layout.routing.impl.Router;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.EdgeMarks;

class RoutingLayouter implements Layouter {
	
	private final Router r;

	RoutingLayouter(final Router r) {
		this.r = r;
	}

	public boolean canLayout(LayoutGraph g) {
		return true;
	}

	public void doLayout(LayoutGraph g) {
		EdgeMarks marks = g.get(RoutingKeys.MARKS);
		g.set(RoutingKeys.ROUTE, new RouteFilter(this, marks));
		
		r.doLayout(g);
		
		g.remove(RoutingKeys.ROUTE);
		
		// Afterwards each edge the marks record as ROUTED gets its route applied.
		for (EdgeCursor ec = g.edges(); ec.hasNext(); ec.next()) {
			Edge e = ec.current();
			if (marks.get(e) == RoutingKeys.ROUTED)
				EdgeRouting.route(g, e);
		}
	}

}
