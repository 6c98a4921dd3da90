/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the fill slot, keyed by this type.
 */
package app.editor;

public interface pH {
}
