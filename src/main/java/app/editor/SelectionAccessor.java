/*
 * Adapts edge selection in a NodeAccessor to a BooleanAccessor; every target must be an Edge, or
 * the cast throws ClassCastException.
 */
package app.editor;

import graphlib.base.Edge;
import z.util.BooleanAccessor;

final class SelectionAccessor extends BooleanAccessor
{
    private NodeAccessor graph;

    SelectionAccessor(NodeAccessor nGraph)
    {
        this.graph = nGraph;
    }

    public void setState(Object target, boolean state)
    {
        this.graph.setSelected((Edge) target, state);
    }

    public boolean getBool(Object target)
    {
        return this.graph.isSelected((Edge) target);
    }

}
