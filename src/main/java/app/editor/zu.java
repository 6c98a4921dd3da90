/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the shape slot, keyed by this type.
 */
package app.editor;

public interface zu {
}
