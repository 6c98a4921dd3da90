/*
 * Edge cursor: stands on an edge while ok(); size() counts the edges it covers.
 */
package graphlib.base;

public interface EdgeCursor {
	boolean ok();

	void next();

	Edge edge();

	int size();
}
