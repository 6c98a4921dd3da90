/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the selector slot, keyed by this type.
 */
package app.editor;

public interface O {
}
