/*
 * Dragging an edge end with snapping (DragTool through SnapEngine,
 * DragContext and FixedPointSnapper), the point snap strategies, and ending keyboard snapping
 * when the snap key is released.
 */
package app.editor;

import static org.junit.Assert.*;

import app.geom.MouseCoords;
import graphlib.base.Edge;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import org.junit.Test;
import z.geom.MovablePoint;

public class SnapDragTest {
    private final NodeAccessor graph = new NodeAccessor();
    private final ViewModel view = new ViewModel();
    private final EditorCanvas canvas = new EditorCanvas(view, true);

    private GraphNode node(double x, double y) {
        NodeRealizer r = new NodeRealizer();
        r.getLayout().setFrame(x, y, 40, 40);
        graph.createNode(r);
        return r;
    }

    /** Presses at (px, py), drags the end along and releases at (rx, ry); returns the tool. */
    private DragTool drag(EdgeDragState state, double px, double py, double rx, double ry, boolean extend) {
        DragTool tool = new DragTool(new SnapEngine());
        tool.start(new CanvasEvent(canvas, state, 1, px, py, false));
        MouseCoords p = state.getPosition().getLocation();
        state.getPosition().setLocation(new MouseCoords(p.x + rx - px, p.y + ry - py));
        tool.finish(new CanvasEvent(canvas, state, 1, rx, ry, extend));
        return tool;
    }

    private static void assertAt(double x, double y, MouseCoords p) {
        assertEquals(x, p.x, 1e-9);
        assertEquals(y, p.y, 1e-9);
    }

    @Test
    public void selfLoopEndSnapsToPortInsideSnapDistanceOnly() {
        view.setSize(400, 300);
        GraphNode a = node(0, 0);
        Edge loop = graph.createEdge(a.getNode(), a.getNode(), new EdgeView());
        // port (20,20) is 6 away: the end moves onto it and gets the owner found there
        EdgeDragState state = new EdgeDragState(loop, new MovablePoint(new MouseCoords(26, 20), a), null);
        DragTool tool = drag(state, 26, 20, 26, 20, true);
        assertAt(20, 20, state.getPosition().getLocation());
        SnapOwner owner = (SnapOwner) state.getOwner();
        assertSame(owner, DragTool.getTarget(tool));
        assertEquals(0, owner.getSide());
        assertTrue(view.getDrawables().iterator().next() instanceof SnapTarget);

        // exactly the snap distance away: no snap, the pre-drag (default) owner comes back
        EdgeDragState far = new EdgeDragState(loop, new MovablePoint(new MouseCoords(30, 20), a), null);
        drag(far, 30, 20, 30, 20, true);
        assertAt(30, 20, far.getPosition().getLocation());
        assertEquals(-1, ((SnapOwner) far.getOwner()).getSide());
    }

    @Test
    public void edgeEndSnapsToNearestSameSlotCandidate() {
        view.setSize(400, 300);
        GraphNode a = node(0, 0);
        GraphNode b = node(100, 0);
        Edge e = graph.createEdge(a.getNode(), b.getNode(), new EdgeView());
        // target end near the middle of b's left side, owned by that slot
        EdgeDragState state = new EdgeDragState(e, new MovablePoint(new MouseCoords(103, 20), b), new SnapOwner(0, 3, null));
        drag(state, 103, 20, 107, 22, true);
        assertAt(100, 20, state.getPosition().getLocation());
        SnapOwner owner = (SnapOwner) state.getOwner();
        assertEquals(3, owner.getSide());
        assertEquals(0, owner.getIndex());
        assertAt(100, 40, owner.getSegment().getStart());

        // dragged beyond the snap distance: the end follows the drag and takes the slot nearest
        // to where it lands
        EdgeDragState moved = new EdgeDragState(e, new MovablePoint(new MouseCoords(103, 20), b), new SnapOwner(0, 3, null));
        drag(moved, 103, 20, 123, 60, true);
        assertAt(123, 60, moved.getPosition().getLocation());
        assertEquals(2, ((SnapOwner) moved.getOwner()).getSide());
    }

    @Test
    public void finishWithoutExtendEndsFeedbackAndRestoresOwner() {
        view.setSize(400, 300);
        GraphNode a = node(0, 0);
        GraphNode b = node(100, 0);
        Edge e = graph.createEdge(a.getNode(), b.getNode(), new EdgeView());
        SnapOwner original = new SnapOwner(0, 1, null);
        EdgeDragState state = new EdgeDragState(e, new MovablePoint(new MouseCoords(40, 20), a), original);
        DragTool tool = drag(state, 40, 20, 60, 20, false);
        assertSame(original, state.getOwner());
        assertSame(original, DragTool.getTarget(tool));
        assertTrue(view.getDrawables().isEmpty());
        assertAt(60, 20, state.getPosition().getLocation());

        // the reset tool drags again, on a canvas without feedback, from the engine's default owner
        tool.reset();
        EditorCanvas plain = new EditorCanvas(view, false);
        EdgeDragState again = new EdgeDragState(e, new MovablePoint(new MouseCoords(40, 20), a), null);
        tool.start(new CanvasEvent(plain, again, 1, 40, 20, false));
        tool.finish(new CanvasEvent(plain, again, 1, 60, 20, false));
        assertEquals(-1, ((SnapOwner) again.getOwner()).getSide());
    }

    private byte snap(PointSnapStrategy s, Point2D.Double dest) {
        return s.snapPoint(new MouseCoords(), dest, (byte) 0);
    }

    /** Nodes a and d are dragged from a's center (20,20); b and c stay where they are. */
    private PointSnapper dragAAndD() {
        view.setSize(400, 300);
        view.setZoom(2);
        GraphNode a = node(0, 0), d = node(0, 40);
        node(115, 180);
        node(280, 60);
        a.setMoving(true);
        d.setMoving(true);
        return new PointSnapper(1, view, 10, new MouseCoords(20, 20), List.of(a, d));
    }

    @Test
    public void movedNodesSnapToFixedCentersPerAxisUnderZoomedThreshold() {
        PointSnapper s = dragAAndD();
        // dest, expected result, expected dest; the snap threshold is 10 / zoom 2 = 5
        double[][] cases = {{132, 79, 3, 135, 80}, {133, 70, 1, 135, 70}, {130, 78, 2, 130, 80}, {60, 35, 0, 60, 35}};
        for (double[] c : cases) {
            Point2D.Double dest = new Point2D.Double(c[0], c[1]);
            assertEquals((byte) c[2], snap(s, dest));
            assertEquals(new Point2D.Double(c[3], c[4]), dest);
        }
    }

    @Test
    public void movedNodesOverlappingFixedOnesAreReportedAndEmptyListIsRejected() {
        PointSnapper s = dragAAndD();
        Overlay overlay = s.createOverlay(new EditMode(view), new MouseCoords(130, 150));
        assertTrue(overlay.getBounds().isEmpty());
        // d lands on the fixed node at (115,180); a stays clear
        assertTrue(s.detectBlockers(null, new MouseCoords(130, 150), (byte) 0));
        List colliding = PointSnapper.getCollidingObjects(s);
        assertEquals(1, colliding.size());
        assertEquals(40, ((GraphNode) colliding.get(0)).getY(), 0);
        assertEquals(new java.awt.Rectangle(10, 10, 130, 150), overlay.getBounds());
        // a and d touch, but move together, so they do not block each other
        assertFalse(s.detectBlockers(null, new MouseCoords(20, 20), (byte) 0));
        assertTrue(overlay.getBounds().isEmpty());
        try {
            new PointSnapper(1, view, 10, new MouseCoords(), new ArrayList());
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("movingObjects is empty.", expected.getMessage());
        }
    }

    @Test
    public void fixedAndIdentitySnappers() {
        SnapTarget marker = new SnapTarget();
        FixedPointSnapper fixed = new FixedPointSnapper(new SnapOwner(0, 0, null), new MouseCoords(5, 7), marker);
        Point2D.Double dest = new Point2D.Double(50, 70);
        assertEquals(3, snap(fixed, dest));
        assertEquals(new Point2D.Double(5, 7), dest);
        assertTrue(fixed.detectBlockers(null, new MouseCoords(5, 7), (byte) 0));
        assertFalse(fixed.detectBlockers(null, new MouseCoords(5, 7.000001), (byte) 0));
        assertSame(marker, fixed.createOverlay(null, null));

        IdentitySnapper identity = new IdentitySnapper(4, null);
        assertEquals(2, identity.snapPoint(null, dest, (byte) 2));
        assertEquals(new Point2D.Double(5, 7), dest);
        assertFalse(identity.detectBlockers(null, null, (byte) 0));
        assertTrue(identity.createOverlay(null, null).getBounds().isEmpty());
    }

    @Test
    public void releasingSnapKeyEndsSnappingAndDetachesHandler() {
        JPanel component = new JPanel();
        SnapController controller = new SnapController(component, KeyEvent.VK_SHIFT);
        controller.startSnapping();
        KeyListener[] listeners = component.getKeyListeners();
        assertEquals(1, listeners.length);
        listeners[0].keyReleased(new KeyEvent(component, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
        assertTrue(controller.isSnapActive());
        assertEquals(1, component.getKeyListeners().length);
        listeners[0].keyReleased(new KeyEvent(component, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED));
        assertFalse(controller.isSnapActive());
        assertEquals(0, component.getKeyListeners().length);
        // snapping again registers a fresh handler
        controller.startSnapping();
        assertEquals(1, component.getKeyListeners().length);
    }
}
