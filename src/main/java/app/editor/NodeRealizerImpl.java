/*
 * Realizer for a node view: holds the view and the data it was made from.
 */
package app.editor;

public class NodeRealizerImpl implements Realizer {
    final GraphNode view;
    final Object info;

    public NodeRealizerImpl(GraphNode view, Object info) {
        this.view = view;
        this.info = info;
    }
}
