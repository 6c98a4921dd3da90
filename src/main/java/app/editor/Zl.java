/*
 * Aspect of a PortConfig (node port configuration): the text slot, keyed by this type.
 */
package app.editor;

public interface Zl {
}
