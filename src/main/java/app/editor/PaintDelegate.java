/*
 * Paint callback that forwards to a ViewPainter: paintNode passes its EdgeView to drawEdge, and
 * paintEdge passes its GraphNode to drawNode.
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

    public void paintNode(Graphics2D nGraphics, int nState, EdgeView nStyle)
    {
        painter.drawEdge(nGraphics, nState, nStyle);
    }

    public void paintEdge(Graphics2D nGraphics, int nState, GraphNode nRoute)
    {
        painter.drawNode(nGraphics, nState, nRoute);
    }

    /**
     * The PainterAccess argument is ignored; this constructor only delegates.
     */
    PaintDelegate(GraphPainter nPainter, RegistryAccess nDescription)
    {
        this(nPainter);
    }

}
