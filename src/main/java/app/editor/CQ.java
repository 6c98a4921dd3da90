/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the pathPainter slot, keyed by this type.
 */
package app.editor;

public interface CQ {
}
