/*
 * Adapts an EdgeSelector to the ItemFilter interface by asking EdgeSelector.accepts about each
 * item, together with the graph fixed at construction.
 */
package app.editor;

import z.layout.ItemFilter;

class GraphEdgeFilter implements ItemFilter {
    private final EdgeSelector edgeSelector;
    private final NodeAccessor graph;

    /**
     * @param edgeSelector the EdgeSelector that decides on acceptance
     * @param graph the graph passed to the EdgeSelector
     */
    GraphEdgeFilter(EdgeSelector edgeSelector, NodeAccessor graph) {
        this.edgeSelector = edgeSelector;
        this.graph = graph;
    }

    /* (non-Javadoc)
     * @see z.layout.ItemFilter#accept(java.lang.Object)
     */
    public boolean accept(Object item) {
        // The same graph is passed on every call.
        return EdgeSelector.accepts(edgeSelector, item, graph);
    }
}
