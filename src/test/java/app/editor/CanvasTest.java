/*
 * Dirty-region repaint, the magnifier lens, small overlays, zoom and
 * navigation widgets, paint callbacks, range forwarding, the invisible
 * selectable node, the inline text area and tool panel activation.
 */
package app.editor;

import static org.junit.Assert.*;

import app.geom.MouseCoords;
import graphlib.base.Edge;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.RepaintManager;
import org.junit.After;
import org.junit.Test;
import z.event.GraphEvent;
import z.event.StateEvent;
import z.event.StateListener;

public class CanvasTest {
    /**
     * These are packed ARGB values as getRGB returns them: opaque black and opaque white.
     */
    private static final int BLACK = 0xFF000000, WHITE = 0xFFFFFFFF;
    private final NodeAccessor graph = new NodeAccessor();
    private final ViewModel view = new ViewModel();
    /**
     * Every paint in these tests draws into this single image, so each check must follow a fresh
     * whiteCanvas call.
     */
    private final BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);

    /** Swing's repaint requests, with the smoothing flag at the time of each. */
    private final List<Rectangle> repaints = new ArrayList<>();
    /**
     * This list runs parallel to repaints: index i in both lists comes from the same
     * addDirtyRegion call.
     */
    private final List<Boolean> smoothing = new ArrayList<>();

    @After
    public void restoreRepaintManager() {
        // Passing null makes Swing fall back to its default manager, so the recording manager does
        // not leak into later tests.
        RepaintManager.setCurrentManager(null);
    }

    private void recordRepaints() {
        // The override records requests instead of scheduling them, so repaints are captured
        // synchronously and nothing is actually painted.
        RepaintManager.setCurrentManager(new RepaintManager() {
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                repaints.add(new Rectangle(x, y, w, h));
                smoothing.add(view.getRenderSettings().isSmoothing());
            }
        });
    }

    /**
     * Creates a 40 by 40 realizer at (x, y) and registers it in the shared graph; the realizer is
     * returned so tests can reach its node.
     */
    private GraphNode node(double x, double y) {
        NodeRealizer r = new NodeRealizer();
        r.getLayout().setFrame(x, y, 40, 40);
        graph.createNode(r);
        return r;
    }

    /**
     * Each call gives a new Graphics on the same image, filled white with black as the current
     * colour. Pixel checks after a paint therefore see only that paint.
     */
    private Graphics2D whiteCanvas() {
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 400, 300);
        g.setColor(Color.BLACK);
        return g;
    }

    @Test
    public void dirtyRegionCoversOldAndNewBounds() {
        view.setSize(400, 300);
        recordRepaints();
        DirtyRegionTracker tracker = new DirtyRegionTracker(view);
        SnapTarget before = new SnapTarget(110, 110, 140, 140);
        GraphNode moving = node(300, 200);
        // A null obstacle is accepted without error.
        tracker.addObstacle(null);
        tracker.addObstacle(before);
        tracker.addNodeObstacle(moving);
        tracker.updateView();
        // The first update after creation requests one repaint of the whole 400 by 300 view, not
        // the union of the obstacles.
        assertEquals(List.of(new Rectangle(0, 0, 400, 300)), repaints);

        tracker.removeObstacle(before);
        tracker.addObstacle(new SnapTarget(130, 110, 160, 140));
        repaints.clear();
        // Later updates are incremental and cover only the changed region.
        tracker.updateView();
        // old and new overlay bounds and the node, padded by 10
        assertEquals(List.of(new Rectangle(90, 90, 260, 160)), repaints);

        // a selected node being moved repaints with smoothing on, then restores it; once it stops
        // moving, smoothing stays off
        graph.setSelected(moving.getNode(), true);
        moving.setMoving(true);
        smoothing.clear();
        // Type 0 events about the moving node trigger repaints. The smoothing list records the
        // render flag in effect at each request.
        tracker.handleEvent(new GraphEvent(moving, 0));
        moving.setMoving(false);
        tracker.handleEvent(new GraphEvent(moving, 0));
        assertEquals(List.of(true, false), smoothing);
        assertFalse(view.getRenderSettings().isSmoothing());

        // Events of type 3 and of type 4 each force the next update to cover the whole view again;
        // only the first request is checked.
        for (int type : new int[] {3, 4}) {
            tracker.handleEvent(new GraphEvent(this, type));
            repaints.clear();
            tracker.updateView();
            assertEquals(new Rectangle(0, 0, 400, 300), repaints.get(0));
        }
        // With the tracker enabled, an update with nothing new still requests exactly one
        // full-view repaint, as the second update shows.
        tracker.setEnabled(true);
        tracker.updateView();
        repaints.clear();
        tracker.updateView();
        assertEquals(List.of(new Rectangle(0, 0, 400, 300)), repaints);
    }

    @Test
    public void magnifierLensRendersGraphEveryOtherPaint() {
        view.setSize(400, 300);
        node(0, 0);
        ViewController controller = new ViewController(view, graph);
        // The magnifier is reached through a static accessor on the controller, which takes the
        // view as its current view.
        MagnifierOverlay lens = (MagnifierOverlay) ViewController.getMagnifier(controller);
        assertSame(view, controller.getCurrentView());
        view.setZoom(0.5);
        lens.setCenter(new MouseCoords(10, 20));
        // The lens is a 400 square centred on the set point: 10-200 = -190 and 20-200 = -180. Its
        // integer bounds match its double bounds.
        assertEquals(new Rectangle2D.Double(-190, -180, 400, 400), lens.getLensBounds());
        assertEquals(new Rectangle(-190, -180, 400, 400), lens.getBounds());

        SnapTarget other = new SnapTarget();
        view.addDrawable(other);
        // first pass: the lens only moves itself behind the other overlays
        view.paintContent(whiteCanvas());
        // After the first paint the lens sits last in the drawable list. Nothing is drawn at the
        // node's position, so that pixel stays white.
        assertEquals(List.of(other, lens), new ArrayList<>(view.getDrawables()));
        assertEquals(WHITE, image.getRGB(95, 75));
        // second pass: the node appears magnified (zoom 1 around (10,20)) inside a black border
        view.paintContent(whiteCanvas());
        assertEquals(BLACK, image.getRGB(95, 75));
        // OR-ing black with white gives white, so this holds only if both adjacent pixels are
        // black, which shows the border is at least two pixels wide there.
        assertEquals(BLACK, image.getRGB(204, 85) | image.getRGB(205, 85));
        assertEquals(List.of(other, lens), new ArrayList<>(view.getDrawables()));
        // moved over an empty area, the lens shows only that area (nothing left from before)
        lens.setCenter(new MouseCoords(300, 300));
        view.paintContent(whiteCanvas());
        // Two paints are needed because the lens draws the graph only on every other paint.
        view.paintContent(whiteCanvas());
        assertEquals(WHITE, image.getRGB(240, 215));

        // scale 1: border only
        lens.setCenter(new MouseCoords(10, 20));
        // At scale 1 no magnified content is drawn, so the node pixel stays white and only the
        // border remains.
        lens.setScale(1.0);
        view.paintContent(whiteCanvas());
        view.paintContent(whiteCanvas());
        assertEquals(WHITE, image.getRGB(95, 75));

        // the view's mouse wheel moves the lens there and magnifies more
        view.dispatchEvent(new MouseWheelEvent(view, MouseWheelEvent.MOUSE_WHEEL, 0, 0, 100, 60, 0, false,
                MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));
        assertEquals(1.25, lens.getScale(), 1e-9);
        assertEquals(0, lens.getCenter().x, 1e-9);
        assertEquals(-30, lens.getCenter().y, 1e-9);
    }

    @Test
    public void smallOverlaysPaintAndBound() {
        GuideLinePainter guide = new GuideLinePainter(new GraphView(new MouseCoords(50, 100)), new MouseCoords(0, 150));
        // The bounds are 20 wide around x 50 (40 to 60) and run from y 30 down to y 220.
        assertEquals(new Rectangle(40, 30, 20, 190), guide.getBounds());
        guide.paint(whiteCanvas());
        // The line covers (50,45) but not (50,35); (46,100) is off the line's x and still black.
        assertEquals(BLACK, image.getRGB(50, 45));
        assertEquals(WHITE, image.getRGB(50, 35));
        assertEquals(BLACK, image.getRGB(46, 100));

        // An overlay with nothing to draw reports empty bounds.
        assertTrue(new EmptyOverlay().getBounds().isEmpty());

        BoundedGraph bounded = new BoundedGraph();
        GraphNode a = new NodeRealizer();
        GraphNode b = new NodeRealizer();
        a.getLayout().setFrame(0, 0, 40, 40);
        b.getLayout().setFrame(100, 0, 40, 40);
        bounded.createEdge(bounded.createNode(a), bounded.createNode(b), new EdgeView());
        // The overlay's bounds equal its graph's bounding box.
        assertEquals(bounded.getBoundingBox(), bounded.getBounds());
        bounded.paint(whiteCanvas());
        // the first node is painted over the edge; the second node is not painted
        assertEquals(WHITE, image.getRGB(30, 20));
        assertEquals(BLACK, image.getRGB(110, 20));
    }

    @Test
    public void zoomSliderButtonsAndIcons() {
        view.setSize(400, 300);
        IconHost host = new IconHost(view);
        JSlider slider = (JSlider) host.getComponent(0);
        // A slider value v maps to zoom 10^(v/100): 100 gives 10, -100 gives 0.1 and 0 gives 1.
        slider.setValue(100);
        assertEquals(10.0, view.getZoom(), 1e-9);
        slider.setValue(-100);
        assertEquals(0.1, view.getZoom(), 1e-9);
        slider.setValue(0);
        assertEquals(1.0, view.getZoom(), 1e-9);
        // While the updating flag is set, slider changes do not reach the view.
        IconHost.setUpdating(host, true);
        slider.setValue(50);
        assertEquals(1.0, view.getZoom(), 1e-9);
        IconHost.setUpdating(host, false);
        // Syncing from the view moves the slider to -200, since 10^(-200/100) = 0.01. The zoom
        // stays 0.01, so the sync does not feed back into the view.
        view.setZoom(0.01);
        assertEquals(-200, slider.getValue());
        assertEquals(0.01, view.getZoom(), 1e-12);

        BufferedImage icon = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        // In the 16 by 16 icon, the centre is black, a pixel near the corner is white, and the
        // corner itself is left transparent (0).
        new CircleIcon(host).paintIcon(null, icon.getGraphics(), 0, 0);
        assertEquals(BLACK, icon.getRGB(8, 8));
        assertEquals(WHITE, icon.getRGB(1, 1));
        assertEquals(0, icon.getRGB(0, 0));
        new DirectionIcon(host, (byte) 4).paintIcon(null, icon.getGraphics(), 0, 0);
        assertEquals(BLACK, icon.getRGB(6, 8));
        assertEquals(WHITE, icon.getRGB(12, 4));
    }

    @Test
    public void paintCallbacksAndCanvasPanel() {
        GraphNode a = node(0, 0);
        GraphNode b = node(100, 0);
        Edge edge = graph.createEdge(a.getNode(), b.getNode(), new EdgeView());
        PaintCallback callback = new PaintDelegate(new GraphPainter(), null);
        // The edge runs between nodes at 0..40 and 100..140. Painting only the edge blackens
        // (60,20) while the node area at (0,20) stays white.
        callback.paintEdge(whiteCanvas(), 1, graph.getEdgeView(edge));
        assertEquals(BLACK, image.getRGB(60, 20));
        assertEquals(WHITE, image.getRGB(0, 20));
        // Painting only the node reverses that: its outline is black, the gap is white, and the
        // pixel at (40,40) is blue.
        callback.paintNode(whiteCanvas(), 1, a);
        assertEquals(BLACK, image.getRGB(0, 20));
        assertEquals(WHITE, image.getRGB(60, 20));
        assertEquals(Color.BLUE.getRGB(), image.getRGB(40, 40));

        Graphics2D g = whiteCanvas();
        new GraphPainter().paint(g, graph);
        // Painting the whole graph installs a LabelHint under LabelHintKey on the Graphics and
        // draws both the edge and the second node's outline.
        assertTrue(g.getRenderingHint(LabelHintKey.INSTANCE) instanceof LabelHint);
        assertEquals(BLACK, image.getRGB(60, 20));
        assertEquals(BLACK, image.getRGB(100, 20));

        CanvasPanel panel = new CanvasPanel(view);
        panel.setSize(50, 50);
        Graphics2D red = image.createGraphics();
        red.setColor(Color.RED);
        red.fillRect(0, 0, 400, 300);
        // A 50 by 50 panel painted over a red fill leaves (10,10) red.
        panel.paint(red);
        assertEquals(Color.RED.getRGB(), image.getRGB(10, 10));
    }

    @Test
    public void rangeBoundsReachModel() {
        DefaultBoundedRangeModel model = new DefaultBoundedRangeModel(5, 0, 0, 10);
        // Setting a double bound on the range pushes it to the model as an int. This works with a
        // view and with a null view.
        new RangeControl(model, view).getRange().setMin(1.0);
        assertEquals(1, model.getMinimum());
        new RangeControl(model, null).getRange().setMax(50.0);
        assertEquals(50, model.getMaximum());
    }

    @Test
    public void selectableNodeReportsItsPosition() {
        SelectableNode node = new SelectableNode();
        node.getLayout().setFrame(10, 20, 30, 30);
        Point2D p = new Point2D.Double();
        // On a hit, hitTest fills p with the node's top-left corner, not with the hit point. A
        // point outside the 10..40 frame returns false.
        assertTrue(node.hitTest(12, 22, 100, 100, p));
        assertEquals(new Point2D.Double(10, 20), p);
        assertFalse(node.hitTest(5, 5, 100, 100, p));
        node.paint(whiteCanvas());
        // The node paints nothing visible at its own corner.
        assertEquals(WHITE, image.getRGB(10, 20));
    }

    @Test
    public void inlineTextAreaWidensToCaret() throws Exception {
        // The preferred width is first measured with editing off, as the baseline.
        JTextArea area = new InlineTextEditor().createTextArea("some text to edit");
        area.setSize(40, 40);
        area.setEditable(false);
        int plain = area.getPreferredSize().width;
        area.setEditable(true);
        area.setCaretPosition(area.getText().length());
        Rectangle caret = area.modelToView(area.getCaretPosition());
        // If the caret's x plus 3 passes the baseline, the width becomes caret x plus the caret
        // width (clamped at 0) plus 3; otherwise the baseline is kept.
        int expected = caret.x + 3 > plain ? caret.x + Math.max(0, caret.width) + 3 : plain;
        assertEquals(expected, area.getPreferredSize().width);
    }

    @Test
    public void toolPanelFollowsStateEvents() {
        ToolPanel panel = new ToolPanel();
        JSlider tool = new JSlider();
        panel.add(tool);
        StateListener listener = panel.createStateListener();
        // A state event of type 4 disables the panel and each component added to it.
        listener.stateChanged(new StateEvent(this, 4));
        assertFalse(panel.isEnabled());
        assertFalse(tool.isEnabled());
        // Type 5 leaves the panel disabled, and type 3 enables the panel and its children again.
        listener.stateChanged(new StateEvent(this, 5));
        assertFalse(panel.isEnabled());
        listener.stateChanged(new StateEvent(this, 3));
        assertTrue(panel.isEnabled());
        assertTrue(tool.isEnabled());
    }
}
