/*
 * Paint callback that forwards to a GraphPainter: paintEdge passes its EdgeView to drawEdge, and
 * paintNode passes its GraphNode to drawNode.
 */
package app.editor;

import java.awt.Graphics2D;

final class PaintDelegate implements PaintCallback
{
    private final GraphPainter painter;

    private PaintDelegate(GraphPainter nPainter)
    {
        this.painter = nPainter;
    }

    public void paintEdge(Graphics2D nGraphics, int nState, EdgeView nEdge)
    {
        painter.drawEdge(nGraphics, nState, nEdge);
    }

    public void paintNode(Graphics2D nGraphics, int nState, GraphNode nNode)
    {
        painter.drawNode(nGraphics, nState, nNode);
    }

    /**
     * The RegistryAccess argument is ignored; this constructor only delegates.
     */
    PaintDelegate(GraphPainter nPainter, RegistryAccess nAccess)
    {
        this(nPainter);
    }

}
