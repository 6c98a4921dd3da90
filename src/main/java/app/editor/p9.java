/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the nodeSizer slot, keyed by this type.
 */
package app.editor;

public interface p9 {
}
