/*
 * Element of a linked path: its neighbours, its PathIterator segment type, its coordinates written
 * into an array (returning the segment type) and the piece appended to a GeneralPath.
 */
package app.editor;

import java.awt.geom.GeneralPath;

public interface PathElement {
    PathElement getNext();

    PathElement getPrevious();

    int getSegmentType();

    int writeDoubles(double[] coords);

    int writeFloats(float[] coords);

    void appendTo(GeneralPath path);
}
