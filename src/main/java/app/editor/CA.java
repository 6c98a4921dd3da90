/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the tooltip slot, keyed by this type.
 */
package app.editor;

public interface CA {
}
