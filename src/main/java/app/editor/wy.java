/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the hinter slot, keyed by this type.
 */
package app.editor;

public interface wy {
}
