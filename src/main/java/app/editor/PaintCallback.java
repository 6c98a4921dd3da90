/*
 * Paint callback with a state int: paintEdge receives an edge view and paintNode a node realizer
 * (PaintDelegate forwards them accordingly).
 */
package app.editor;

import java.awt.Graphics2D;

public interface PaintCallback {
    void paintEdge(Graphics2D g, int state, EdgeView view);

    void paintNode(Graphics2D g, int state, GraphNode node);
}
