/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the decoration slot, keyed by this type.
 */
package app.editor;

public interface w {
}
