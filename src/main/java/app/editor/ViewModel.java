/*
 * Swing component showing a graph. The world point at the top-left pixel and the zoom map world
 * to component coordinates: pixel = (world - origin) * zoom. setZoom keeps the view center in
 * place and fires a "zoom" property change. paintContent fills the view's area white, then draws
 * the graph through a GraphPainter and the drawables (Overlays) in world coordinates, antialiased
 * while the render settings ask for smoothing. getVisibleRect and getViewCenter answer in world
 * coordinates.
 */
package app.editor;

import app.geom.MouseCoords;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import javax.swing.JComponent;

public class ViewModel extends JComponent implements ViewComponent {
    private double zoom = 1.0;
    private double originX;
    private double originY;
    private NodeAccessor graph;
    private final List drawables = new ArrayList();
    private final RenderSettings renderSettings = new RenderSettings();
    private final GraphPainter painter = new GraphPainter();

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        MouseCoords center = getViewCenter();
        double old = this.zoom;
        this.zoom = zoom;
        setCenter(center.x, center.y);
        firePropertyChange("zoom", old, zoom);
    }

    public void setCenter(double x, double y) {
        originX = x - getWidth() / (2 * zoom);
        originY = y - getHeight() / (2 * zoom);
    }

    public MouseCoords getViewCenter() {
        return new MouseCoords(originX + getWidth() / (2 * zoom), originY + getHeight() / (2 * zoom));
    }

    public Rectangle getVisibleRect() {
        Rectangle r = new Rectangle();
        r.setFrame(originX, originY, getWidth() / zoom, getHeight() / zoom);
        return r;
    }

    /**
     * Length of the visible area's diagonal in world units.
     */
    public double getDiagonalLength() {
        return Math.hypot(getWidth(), getHeight()) / zoom;
    }

    public double toViewX(int x) {
        return originX + x / zoom;
    }

    public double toViewY(int y) {
        return originY + y / zoom;
    }

    public void repaintRegion(double x, double y, double w, double h) {
        int px = (int) Math.floor((x - originX) * zoom);
        int py = (int) Math.floor((y - originY) * zoom);
        int pw = (int) Math.ceil((x + w - originX) * zoom) - px;
        int ph = (int) Math.ceil((y + h - originY) * zoom) - py;
        repaint(px, py, pw, ph);
    }

    public void refresh() {
        paintImmediately(0, 0, getWidth(), getHeight());
    }

    public RenderSettings getRenderSettings() {
        return renderSettings;
    }

    protected void paintComponent(Graphics g) {
        paintContent((Graphics2D) g);
    }

    public void paintContent(Graphics2D g) {
        Graphics2D world = (Graphics2D) g.create();
        // The magnifier renders a second view into a reused buffer, so every render starts clean.
        world.setColor(Color.WHITE);
        world.fillRect(0, 0, getWidth(), getHeight());
        world.setRenderingHint(RenderingHints.KEY_ANTIALIASING, renderSettings.isSmoothing()
                ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
        world.scale(zoom, zoom);
        world.translate(-originX, -originY);
        if (graph != null) painter.paint(world, graph);
        // A copy: overlays such as the magnifier re-register themselves while they paint.
        Object[] overlays = drawables.toArray();
        for (int i = 0; i < overlays.length; i++) {
            ((Overlay) overlays[i]).paint(world);
        }
        world.dispose();
    }

    public void setGraph(NodeAccessor graph) {
        if (this.graph != null) this.graph.removeView(this);
        this.graph = graph;
        graph.addView(this);
    }

    public void addDrawable(Overlay drawable) {
        drawables.add(drawable);
        repaint();
    }

    public void removeDrawable(Overlay drawable) {
        drawables.remove(drawable);
        repaint();
    }

    public Collection getDrawables() {
        return drawables;
    }

    public HitInfo getHitInfo(double x, double y, int mode, boolean firstOnly) {
        return new HitInfo(graph, new HitTester().collect(graph, mode), x, y, firstOnly);
    }
}
