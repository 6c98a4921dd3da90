/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the border slot, keyed by this type.
 */
package app.editor;

public interface wA {
}
