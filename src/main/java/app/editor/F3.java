/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the label style slot, keyed by this type.
 */
package app.editor;

public interface F3 {
}
