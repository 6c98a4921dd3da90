/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the group slot, keyed by this type.
 */
package app.editor;

public interface sT {
}
