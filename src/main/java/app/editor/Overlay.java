/*
 * Something a graph view paints over the graph, in world coordinates, with the bounds it covers.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Overlay {
    void paint(Graphics2D g);

    Rectangle getBounds();
}
