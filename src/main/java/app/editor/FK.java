/*
 * Aspect of a PortConfig (node port configuration): the border slot, keyed by this type.
 */
package app.editor;

public interface FK {
}
