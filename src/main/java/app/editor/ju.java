/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the arrowHandler slot, keyed by this type.
 */
package app.editor;

public interface ju {
}
