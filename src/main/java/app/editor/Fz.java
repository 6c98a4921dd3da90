/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the painter slot, keyed by this type.
 */
package app.editor;

public interface Fz {
}
