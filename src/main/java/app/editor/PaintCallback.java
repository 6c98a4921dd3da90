/*
 * Paint callback with a state int. The names are crossed on purpose: paintNode receives an edge
 * view and paintEdge a node realizer (PaintDelegate forwards them accordingly).
 */
package app.editor;

import java.awt.Graphics2D;

public interface PaintCallback {
    void paintNode(Graphics2D g, int state, EdgeView view);

    void paintEdge(Graphics2D g, int state, GraphNode node);
}
