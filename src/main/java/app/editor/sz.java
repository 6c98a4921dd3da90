/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the icon slot, keyed by this type.
 */
package app.editor;

public interface sz {
}
