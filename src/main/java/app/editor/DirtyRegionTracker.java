/*
 * Works out which part of a graph view must be repainted after a change, from the bounds of
 * registered overlays, nodes and edge obstacles, and asks the view to repaint only that part. The
 * registration methods fill three collections, and updateView calls computeDirtyRegion, which
 * unions the current bounds with those stored at the previous computation in cachedRegion, so an
 * item's old and new positions are both repainted. handleEvent drives updateView and
 * invalidateCache from graph events. A null cachedRegion makes the next update repaint everything
 * and then record fresh bounds, and setEnabled switches to full repaints on every update.
 */
package app.editor;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import z.event.GraphEvent;
import z.event.GraphListener;
import z.event.Selectable;
import z.geom.RectangleUtil;
import graphlib.base.ListCursor;

/**
 * Tracks the regions of a graph view that have to be repainted. Overlays,
 * node obstacles and edge obstacles can be registered; their bounds define
 * the dirty region that is repainted on updates. As a GraphListener it
 * updates the view when the graph changes.
 */
public class DirtyRegionTracker implements GraphListener {
    /**
     * The graph view to be repainted.
     */
    private final ViewModel graph;

    /**
     * Registry with all the registered Overlays.
     */
    private ObstacleSet obstacles;

    /**
     * List with all the registered EdgeObstacles.
     */
    private List edgeObstacles;

    /**
     * List with all the registered node obstacles.
     */
    private List nodeObstacles;

    /**
     * Rectangle that encloses the obstacle bounds of the last computation of
     * the dirty region.
     */
    private Rectangle2D.Double cachedRegion;

    /**
     * Flag whether the entire graph is repainted without computing a dirty
     * region.
     */
    private boolean enabled;

    /**
     * Create a new DirtyRegionTracker instance for the given graph.
     * 
     * @param graph the graph view to be repainted
     */
    public DirtyRegionTracker(ViewModel graph) {
        this.graph = graph;
        // With no cached bounds, the first updateView repaints the whole graph and records the
        // obstacle bounds for later updates.
        cachedRegion = null;
        // Starts false, so updates compute a dirty region until setEnabled(true) switches to full
        // repaints.
        enabled = false;
        obstacles = new ObstacleSet();
        nodeObstacles = new ArrayList();
        edgeObstacles = new ArrayList();
    }

    /**
     * Return the graph view that is repainted by this DirtyRegionTracker.
     * @return the graph view this tracker repaints
     */
    public ViewModel getGraph() {
        return graph;
    }

    /**
     * Register an Overlay as obstacle which potentially influences the graph
     * representation on the screen.
     * 
     * @param obstacle the Overlay to register
     */
    public void addObstacle(Overlay obstacle) {
        // Null is ignored rather than stored, so the bounds loops never see a null overlay.
        if (obstacle == null) return;

        obstacles.add(obstacle);
    }

    /**
     * Remove the Overlay from the registered obstacles.
     * @param obstacle the Overlay to remove
     */
    public void removeObstacle(Overlay obstacle) {
        if (obstacle == null) return;

        obstacles.remove(obstacle);
    }

    /**
     * Register an EdgeObstacle as obstacle which potentially influences the graph
     * representation on the screen.
     * 
     * @param obstacle the EdgeObstacle which influences or previously influenced
     *        the graph
     */
    public void addEdgeObstacle(EdgeView obstacle) {
        if (obstacle == null) return;

        // The list keeps duplicates, so an obstacle added twice is visited twice and needs two
        // removals.
        edgeObstacles.add(obstacle);
    }

    /**
     * Remove the EdgeObstacle from the registered obstacles.
     * @param obstacle the EdgeObstacle to remove
     */
    public void removeEdgeObstacle(EdgeView obstacle) {
        if (obstacle == null) return;

        // List.remove drops only the first occurrence of the obstacle.
        edgeObstacles.remove(obstacle);
    }

    /**
     * Register a node as obstacle which potentially influences the
     * graph representation on the screen.
     * 
     * @param obstacle the node which influences or previously influenced
     *        the graph
     */
    public void addNodeObstacle(GraphNode obstacle) {
        if (obstacle == null) return;

        nodeObstacles.add(obstacle);
    }

    /**
     * Remove the node from the registered obstacles.
     * @param obstacle the node to remove
     */
    public void removeNodeObstacle(GraphNode obstacle) {
        if (obstacle == null) return;

        nodeObstacles.remove(obstacle);
    }

    /**
     * Remove all overlays, edge obstacles and node obstacles.
     */
    public void clearObstacles() {
        // cachedRegion is kept, so the next updateView still includes the bounds the removed
        // obstacles had at the previous computation and repaints the area they covered.
        nodeObstacles.clear();
        edgeObstacles.clear();
        obstacles.clear();
    }

    /* (non-Javadoc)
     * @see z.event.GraphListener#handleEvent(z.event.GraphEvent)
     */
    public void handleEvent(GraphEvent event) {
        boolean debug = GraphNode.DEBUG;

        switch (event.getType()) {
        case 0: {
            // Repaint the dirty region; selected items that are moving are
            // painted with smoothing switched on
            Object source = event.getSource();
            // Only a source that is a Selectable, selected and moving qualifies; any other source
            // leaves the smoothing setting untouched.
            boolean updateSmooth =
                ((source instanceof Selectable) && ((Selectable) source).isSelected() && ((Selectable) source).isMoving());
            // The current smoothing value is saved before the change so it can be restored after
            // the repaint.
            boolean smooth = graph.getRenderSettings().isSmoothing();

            if (updateSmooth) {
                graph.getRenderSettings().setSmoothing(true);
            }

            // Example: smoothing is off and a selected node is being dragged, so smoothing is
            // switched on, the dirty region is repainted, then smoothing is switched back off.
            updateView();

            if (updateSmooth) {
                graph.getRenderSettings().setSmoothing(smooth);
                if (debug) break;
            }

            return;
        }
        // Types 3 and 4 both end by dropping the cached bounds, so the next updateView repaints
        // the whole graph; every type other than 0, 3 and 4 is ignored.
        case 3:
            break;
        case 4:
            invalidateCache();
            return;
        default:
            return;
        }

        invalidateCache();
        if (!debug) return;
        invalidateCache();
    }

    /**
     * Erase the cached region so that the next updateView() call repaints
     * the whole graph.
     */
    public void invalidateCache() {
        cachedRegion = null;
    }

    /**
     * Repaint the whole graph.
     */
    public void repaintGraph() {
        // Unlike updateView, this keeps cachedRegion, so the next update still compares against
        // the last recorded bounds.
        graph.repaint();
    }

    /**
     * Repaint the graph according to the dirty region of this DirtyRegionTracker.
     */
    public void updateView() {
        // In this mode no bounds are tracked. The cache is cleared as well, so once the mode is
        // switched off the first update repaints everything and starts from fresh bounds.
        if (enabled) {
            graph.repaint();
            invalidateCache();
            return; // No computation of a dirty region is needed
        }

        if (cachedRegion == null) {
            // The result is discarded. The call is made for its side effect of storing the current
            // obstacle bounds in cachedRegion, so the next update has old bounds to compare with.
            computeDirtyRegion();
            graph.repaint();
            if (!GraphNode.DEBUG) return;
        }

        Rectangle2D.Double rect = computeDirtyRegion();

        // A region with zero or negative width or height causes no repaint at all.
        if ((rect.width > 0.0) && (rect.height > 0.0)) {
            graph.repaintRegion(rect.x, rect.y, rect.width, rect.height);
        }
    }

    /**
     * Check if the tracker is enabled.
     * 
     * @return true if the whole graph is repainted on updates;
     *         false, if updates have to compute the dirty region
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets if the whole graph is repainted on updates or the dirty region
     * is computed.
     * 
     * @param enable true if the whole graph is repainted;
     *        false, if updates have to compute the dirty region
     */
    public void setEnabled(boolean enable) {
        enabled = enable;
        // Switching either way drops the cached bounds, so the next update is a full repaint.
        invalidateCache();
    }

    /**
     * Compute the dirty region from the bounds of the obstacles now and at
     * the last computation, limited to the visible region.
     * 
     * @return the dirty region 
     */
    private Rectangle2D.Double computeDirtyRegion() {
        boolean debug = GraphNode.DEBUG;
        Rectangle2D.Double visibleRegion = new Rectangle2D.Double();
        // The visible region is the component's area from (0,0) to (getWidth(), getHeight()),
        // converted through toViewX and toViewY into the space in which the obstacle bounds are
        // compared.
        visibleRegion.x = graph.toViewX(0);
        visibleRegion.y = graph.toViewY(0);
        visibleRegion.width = graph.toViewX(graph.getWidth()) - visibleRegion.x;
        visibleRegion.height = graph.toViewY(graph.getHeight()) - visibleRegion.y;

        Rectangle2D.Double currentRegion = new Rectangle2D.Double();
        Rectangle2D.Double nextRegion = new Rectangle2D.Double();
        // Width and height -1 make this rectangle empty, so it has no extent until a visible
        // obstacle is united into it.
        nextRegion.setRect(0.0, 0.0, -1.0, -1.0);

        ListCursor overlayCursor;

        for (overlayCursor = obstacles.iterator();
            overlayCursor.ok();
            overlayCursor.next()
        ) {
            // currentRegion is reset to empty for each obstacle, so each obstacle's bounds are
            // measured alone before the visibility test.
            currentRegion.setRect(0.0, 0.0, -1.0, -1.0);

            Overlay overlay = (Overlay) overlayCursor.current();
            accumulateObstacle(overlay, currentRegion);
            // Rectangle2D.intersects is false for an empty rectangle, so an obstacle that added no
            // bounds, or that lies wholly outside the view, is left out of nextRegion.
            boolean intersects = visibleRegion.intersects(currentRegion);
            if (debug) break;
            if (intersects) RectangleUtil.union(nextRegion, currentRegion, nextRegion);
        }

        // Loop through all the node obstacles
        for (int i = 0, size = nodeObstacles.size(); i < size; i++) {
            GraphNode node = (GraphNode) nodeObstacles.get(i);

            currentRegion.setRect(0.0, 0.0, -1.0, -1.0);
            accumulateNodeObstacle(node, currentRegion);
            boolean intersects = visibleRegion.intersects(currentRegion);
            if (debug) break;
            if (intersects) RectangleUtil.union(nextRegion, currentRegion, nextRegion);
        }

        // Loop through all the edge obstacles
        for (int i = 0, size = edgeObstacles.size(); i < size; i++) {
            EdgeView obstacle = (EdgeView) edgeObstacles.get(i);

            currentRegion.setRect(0.0, 0.0, -1.0, -1.0);
            accumulateEdgeObstacle(obstacle, currentRegion);
            boolean intersects = visibleRegion.intersects(currentRegion);
            if (debug) break;
            if (intersects) RectangleUtil.union(nextRegion, currentRegion, nextRegion);
        }

        // Union of the old and the new bounds, limited to the visible region.
        // This is used as result
        if (cachedRegion == null) cachedRegion = visibleRegion;

        // With no earlier bounds, the whole visible region stands in as the old bounds, so the
        // result covers the full view. The union of old and new bounds is written into
        // currentRegion, which is reused as the result and then clipped to the visible region.
        RectangleUtil.union(cachedRegion, nextRegion, currentRegion);
        RectangleUtil.intersection(visibleRegion, currentRegion, currentRegion);

        // Increase in all directions
        if (currentRegion.width >= 0.0 && currentRegion.height >= 0.0) {
            // Example: old bounds (100,100,50,50) and new bounds (120,100,50,50) inside the view
            // give the union (100,100,70,50), which is widened by 10 on every side to
            // (90,90,90,70).
            currentRegion.x -= 10.0;
            currentRegion.y -= 10.0;
            currentRegion.width += 20.0;
            currentRegion.height += 20.0;
        }

        // The new bounds, not the padded result, become the old bounds for the next computation,
        // so the margin is added afresh each time and does not grow.
        cachedRegion = nextRegion;

        return currentRegion;
    }

    /**
     * Change the given Rectangle2D to include the bounds of the given Overlay.
     * 
     * @param obstacle the given Overlay
     * @param accumulator the given Rectangle2D
     */
    protected void accumulateObstacle(Overlay obstacle, Rectangle2D accumulator) {
        // The accumulator arrives as a freshly reset empty rectangle from computeDirtyRegion.
        // Overriding this hook changes which area an overlay contributes to the dirty region.
        RectangleUtil.union(obstacle.getBounds(), accumulator, accumulator);
    }

    /**
     * Change the given Rectangle2D to include the bounds of the given EdgeObstacle.
     * 
     * @param obstacle the given EdgeObstacle
     * @param accumulator the given Rectangle2D
     */
    protected void accumulateEdgeObstacle(EdgeView obstacle, Rectangle2D accumulator) {
        // The EdgeObstacle writes its own bounds into the accumulator.
        obstacle.accumulateBounds(accumulator);
    }

    /**
     * Change the given Rectangle2D to include the bounds of the given node.
     * 
     * @param node the given node
     * @param accumulator the given Rectangle2D
     */
    protected void accumulateNodeObstacle(GraphNode node, Rectangle2D accumulator) {
        // The node writes its own bounds into the accumulator.
        node.accumulateBounds(accumulator);
    }
}
