/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the extra slot, keyed by this type.
 */
package app.editor;

public interface OJ {
}
