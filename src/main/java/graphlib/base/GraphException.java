/*
 * Unchecked error raised when a graph does not have the shape an algorithm needs.
 */
package graphlib.base;

public class GraphException extends RuntimeException {
	public GraphException(String message) {
		super(message);
	}
}
