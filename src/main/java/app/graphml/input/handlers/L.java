/*
 * Reference to a shared resource; z() gives its reference id.
 */
package app.graphml.input.handlers;

public interface L {
	String z();
}
