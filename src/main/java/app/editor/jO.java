/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the calculator slot, keyed by this type.
 */
package app.editor;

public interface jO {
}
