/*
 * PathIterator that walks a chain of PathSegment objects through their next field and reports done
 * after stepping past the last one. The winding rule is fixed at construction.
 */
package app.editor;

import java.awt.geom.PathIterator;

final class SegmentIterator implements PathIterator
{
    private PathSegment segment;

    private final int windingRule;

    SegmentIterator(PathSegment first, int nWindingRule)
    {
        this.windingRule = nWindingRule;

        this.segment = first;
    }

    public int currentSegment(float[] coords)
    {
        return segment.writeFloats(coords);
    }

    public int currentSegment(double[] coords)
    {
        return segment.writeDoubles(coords);
    }

    public int getWindingRule()
    {
        return this.windingRule;
    }

    public boolean isDone()
    {
        return (this.segment == null);
    }

    /**
     * Calling this once isDone is true throws NullPointerException, since segment is then null.
     */
    public void next()
    {
        this.segment = this.segment.next;
    }

}
