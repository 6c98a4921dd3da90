/*
 * Base node of a doubly linked list of path pieces whose next and previous links are set directly
 * by package code; subclasses write their coordinates, transformed, into a caller's array.
 */
package app.editor;

import java.awt.geom.AffineTransform;

abstract class PathSegment implements PathElement
{
    PathSegment next;
    PathSegment previous;

    abstract int writeDoubles(double[] coords, AffineTransform nTransform);

    abstract int writeFloats(float[] coords, AffineTransform nTransform);

    public PathElement getNext()
    {
        return this.next;
    }

    public PathElement getPrevious()
    {
        return this.previous;
    }

}
