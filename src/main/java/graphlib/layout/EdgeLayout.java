/*
 * Layout of one edge in the layout graph: its end ports and bend points.
 */
package graphlib.layout;

public interface EdgeLayout {
	/**
	 * Swaps the source and target ports and turns the bend order around.
	 */
	void reverse();
}
