/*
 * The box of a node in the layout graph.
 */
package graphlib.layout;

public interface NodeLabel {
	double getHeight();
}
