/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the renderer slot, keyed by this type.
 */
package app.editor;

public interface w2 {
}
