/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the bend handler slot, keyed by this type; every set needs one.
 */
package app.editor;

public interface F9 {
}
