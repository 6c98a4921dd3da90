/*
 * Print preview of an editor graph: the panel shows the graph scaled to fit it, and as a
 * Printable it draws the same picture, fitted to the imageable area, as its only page. Edges are
 * drawn first and nodes over them; a graph is never enlarged.
 */
package app.editor;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JPanel;

import graphlib.base.ChildIterator;
import graphlib.base.EdgeCursor;

public class PreviewPanel extends JPanel implements Printable {
    private final NodeAccessor graph;

    public PreviewPanel(NodeAccessor graph) {
        this.graph = graph;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        paintGraph((Graphics2D) g.create(), 0, 0, getWidth(), getHeight());
    }

    public int print(Graphics g, PageFormat format, int pageIndex) {
        if (pageIndex > 0) {
            return NO_SUCH_PAGE;
        }
        paintGraph((Graphics2D) g.create(), format.getImageableX(), format.getImageableY(),
            format.getImageableWidth(), format.getImageableHeight());
        return PAGE_EXISTS;
    }

    private void paintGraph(Graphics2D g, double x, double y, double w, double h) {
        Rectangle box = graph.getBoundingBox();
        if (box.width >= 0) {
            double scale = Math.min(1, Math.min(w / Math.max(1, box.width), h / Math.max(1, box.height)));
            g.translate(x, y);
            g.scale(scale, scale);
            g.translate(-box.x, -box.y);
            for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
                graph.getEdgeView(ec.edge()).paint(g);
            }
            for (ChildIterator it = graph.nodes(); it.ok(); it.next()) {
                graph.getNodeView(it.node()).paint(g);
            }
        }
        g.dispose();
    }
}
