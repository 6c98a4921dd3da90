/*
 * Aspect of a RealizerConfig (generic node realizer configuration): the listener slot, keyed by
 * this type. It is told first when its config is attached to a realizer.
 */
package app.editor;

public interface CX {
    void notifyChanged(NodeRealizer realizer);
}
