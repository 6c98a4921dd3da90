/*
 * Aspect of a PortConfig (node port configuration): the color slot, keyed by this type.
 */
package app.editor;

public interface Og {
}
