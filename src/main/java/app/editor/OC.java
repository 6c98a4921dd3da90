/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the frame slot, keyed by this type.
 */
package app.editor;

public interface OC {
}
