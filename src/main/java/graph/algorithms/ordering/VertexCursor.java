/*
 * Cursor over the vertices of a SourceGraph: stands on a vertex while ok().
 */
package graph.algorithms.ordering;

public interface VertexCursor {
	boolean ok();

	Vertex vertex();

	void next();
}
