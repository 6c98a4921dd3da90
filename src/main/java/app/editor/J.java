/*
 * Aspect of a PortConfig (node port configuration): the shape slot, keyed by this type.
 */
package app.editor;

public interface J {
}
