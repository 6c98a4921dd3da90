/*
 * Where a port sits on its node, as given by a port location model.
 */
package app.editor;

public interface PortLocationParameter {
}
