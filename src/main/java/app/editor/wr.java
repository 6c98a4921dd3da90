/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the setting slot, keyed by this type.
 */
package app.editor;

public interface wr {
}
