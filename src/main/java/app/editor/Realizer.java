/*
 * Realizer produced by a RealizerFactory for a node view or an edge view.
 */
package app.editor;

public interface Realizer {
}
