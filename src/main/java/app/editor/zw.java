/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the color slot, keyed by this type.
 */
package app.editor;

public interface zw {
}
