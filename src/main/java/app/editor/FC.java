/*
 * Aspect of a PortConfig (node port configuration): the extra slot, keyed by this type.
 */
package app.editor;

public interface FC {
}
