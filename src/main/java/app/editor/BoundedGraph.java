/*
 * Graph used as an overlay: paint draws the first edge's view and then the first node's view on
 * top, and the bounds are the graph's bounding box.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class BoundedGraph extends NodeAccessor implements Overlay
{
    public void paint(Graphics2D g)
    {
        getEdgeView(firstEdge()).paint(g);

        getNodeView(firstNode()).paint(g);
    }

    public Rectangle getBounds()
    {
        return getBoundingBox();
    }

}
