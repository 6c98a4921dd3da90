/*
 * Decides which edges an operation takes: the edges of the given graph, either all of them or
 * only the selected ones.
 */
package app.editor;

import graphlib.base.Edge;

public class EdgeSelector {
    private final boolean selectedOnly;

    public EdgeSelector(boolean selectedOnly) {
        this.selectedOnly = selectedOnly;
    }

    static boolean accepts(EdgeSelector s, Object item, NodeAccessor graph) {
        if (!(item instanceof Edge) || ((Edge) item).getGraph() != graph) {
            return false;
        }
        return !s.selectedOnly || graph.isSelected((Edge) item);
    }
}
