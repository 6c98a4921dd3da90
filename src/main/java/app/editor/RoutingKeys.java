/*
 * Data keys of RoutingLayouter: MARKS names the graph's edge marks, ROUTE the route filter the
 * router reads, and ROUTED is the mark of an edge that is to be routed.
 */
package app.editor;

public final class RoutingKeys {
    public static final Object MARKS = "RoutingKeys.MARKS";
    public static final Object ROUTE = "RoutingKeys.ROUTE";
    public static final Object ROUTED = "RoutingKeys.ROUTED";

    private RoutingKeys() {
    }
}
