/*
 * Aspect of a PortConfig (node port configuration): the fill slot, keyed by this type.
 */
package app.editor;

public interface sY {
}
