/*
 * Port location model: the owner of port location parameters.
 */
package app.editor;

public interface NodeFactory {
}
