/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the path calculator slot, keyed by this type; every set needs one.
 */
package app.editor;

public interface zA {
}
