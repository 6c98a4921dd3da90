/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the edgeFilter slot, keyed by this type.
 */
package app.editor;

public interface OY {
}
