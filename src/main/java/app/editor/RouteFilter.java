/*
 * Tells the router which edges to route: an edge reads as Boolean.TRUE when the edge marks mark
 * it as ROUTED, and as Boolean.FALSE otherwise.
 */
package app.editor;

import graphlib.base.NodeMap;
import graphlib.util.ForwardingMap;

public class RouteFilter extends ForwardingMap {
    private final NodeMap marks;

    public RouteFilter(RoutingLayouter layouter, NodeMap marks) {
        this.marks = marks;
    }

    public Object get(Object edge) {
        return Boolean.valueOf(marks.get(edge) == RoutingKeys.ROUTED);
    }
}
