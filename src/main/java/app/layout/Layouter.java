/*
 * A layout stage working on a layout graph.
 */
package app.layout;

public interface Layouter {
	boolean canLayout(graphlib.layout.Graph g);

	void doLayout(graphlib.layout.Graph g);
}
