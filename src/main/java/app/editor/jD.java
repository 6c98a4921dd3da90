/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the itemFactory slot, keyed by this type.
 */
package app.editor;

public interface jD {
}
