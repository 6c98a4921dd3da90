/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the text slot, keyed by this type.
 */
package app.editor;

public interface M6 {
}
