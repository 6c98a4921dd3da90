/*
 * Node realizer made of child realizers, kept in order in the children list that subclasses fill.
 */
package app.editor;

import java.util.ArrayList;

public abstract class CompositeNode extends GraphNode {
    protected final ArrayList children = new ArrayList();

    public GraphNode getChild(int index) {
        return (GraphNode) children.get(index);
    }

    public void remove(GraphNode child) {
        children.remove(child);
    }
}
