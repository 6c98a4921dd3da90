/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the layoutStrategy slot, keyed by this type.
 */
package app.editor;

public interface Mz {
}
