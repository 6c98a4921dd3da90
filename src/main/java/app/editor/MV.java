/*
 * Aspect of a PortConfig (node port configuration): the line slot, keyed by this type.
 */
package app.editor;

public interface MV {
}
