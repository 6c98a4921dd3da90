/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the labelLayout slot, keyed by this type.
 */
package app.editor;

public interface zC {
}
