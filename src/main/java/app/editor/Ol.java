/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the line slot, keyed by this type.
 */
package app.editor;

public interface Ol {
}
