/*
 * Quadratic path piece holding one control point and one end point. Every writer fills
 * coords[0..3] with the control point and then the end point. Each returns 2, the value of
 * PathIterator.SEG_QUADTO.
 */
package app.editor;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

final class QuadSegment extends PathSegment
{
    /**
     * Control point coordinates
     */
    double ctrlX, ctrlY;
    double endX, endY;

    public int getSegmentType()
    {
        return PathIterator.SEG_QUADTO;
    }

    public int writeDoubles(double[] coords)
    {
        coords[0] = ctrlX;
        coords[1] = ctrlY;
        coords[2] = endX;
        coords[3] = endY;

        return PathIterator.SEG_QUADTO;
    }

    public int writeFloats(float[] coords)
    {
        coords[0] = (float) ctrlX;
        coords[1] = (float) ctrlY;
        coords[2] = (float) endX;
        coords[3] = (float) endY;

        return PathIterator.SEG_QUADTO;
    }

    int writeFloats(float[] coords, AffineTransform nTransform)
    {
        coords[0] = (float) ctrlX;
        coords[1] = (float) ctrlY;
        coords[2] = (float) endX;
        coords[3] = (float) endY;

        // Transforms both points in place within the same array, so coords needs at least four
        // slots.
        nTransform.transform(coords, 0, coords, 0, 2);

        return PathIterator.SEG_QUADTO;
    }

    public void appendTo(GeneralPath p)
    {
        // Coordinates are narrowed to float for GeneralPath.quadTo, so double precision is lost
        // here.
        p.quadTo((float) ctrlX, (float) ctrlY, (float) endX, (float) endY);
    }

    int writeDoubles(double[] coords, AffineTransform nTransform)
    {
        coords[0] = ctrlX;
        coords[1] = ctrlY;
        coords[2] = endX;
        coords[3] = endY;

        nTransform.transform(coords, 0, coords, 0, 2);

        return PathIterator.SEG_QUADTO;
    }

}
