/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the viewportHandler slot, keyed by this type.
 */
package app.editor;

public interface zH {
}
