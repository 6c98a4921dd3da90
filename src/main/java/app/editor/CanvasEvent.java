/*
 * Immutable canvas event carrying the canvas, its model, click count, point and extend flag; the
 * canvas also serves as the EventObject source.
 */
package app.editor;

import java.util.EventObject;

public class CanvasEvent extends EventObject
{
    private final EditorCanvas canvas;

    private final CanvasModel model;

    private final int clickCount;

    private final double pointX;
    private final double pointY;

    /**
     * DragTool.finish runs its snapping only when this flag is set.
     */
    private final boolean extend;

    public CanvasEvent(EditorCanvas canvas, CanvasModel nModel, int nClickCount, double nPointX, double nPointY, boolean nExtend)
    {
        super(canvas);

        this.canvas = canvas;

        this.model = nModel;

        this.clickCount = nClickCount;

        this.pointX = nPointX;
        this.pointY = nPointY;

        this.extend = nExtend;

    }

    public EditorCanvas getCanvas()
    {
        return this.canvas;
    }

    public CanvasModel getModel()
    {
        return this.model;
    }

    public int getClickCount()
    {
        return this.clickCount;
    }

    public double getPointX()
    {
        return this.pointX;
    }

    public double getPointY()
    {
        return this.pointY;
    }

    public boolean isExtend()
    {
        return this.extend;
    }

}
