/*
 * Reference to a shared resource; getId() gives its reference id.
 */
package app.graphml.input.handlers;

public interface ResourceReference {
	String getId();
}
