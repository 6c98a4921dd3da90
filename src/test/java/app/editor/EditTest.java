/*
 * Placing a group's children step by step, routing only the marked
 * edges, edit commands, printing after the dialog confirms, and the small adapters (flag setter,
 * edge filter, selection accessor).
 */
package app.editor;

import static org.junit.Assert.*;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import org.junit.Test;

import app.layout.routing.impl.Router;
import graphlib.base.Edge;
import graphlib.base.Node2;
import graphlib.base.NodeMap;
import z.z.hierarchy.GroupHierarchy;

/** Placement steps, routing, commands, print and adapters. */
public class EditTest {

    /**
     * Delegates to CopyTest's node builder, so the position and size arguments mean the same thing
     * in both test classes.
     */
    static Node2 node(NodeAccessor g, double x, double y, double w, double h) {
        return CopyTest.node(g, x, y, w, h);
    }

    // Children A, group B, C of P: inserters run for [A] then [B, C]; a pending queue pauses all
    @Test
    public void nodeGrouperPlacesChildrenAndInsertsEdgesUnlessWorkIsPending() {
        // The scenario runs twice. With paused 0 the context queue is empty; with paused 1 it
        // holds one pending item, and the grouper must then leave everything untouched.
        for (int paused = 0; paused < 2; paused++) {
            NodeAccessor g = new NodeAccessor();
            Node2 p = node(g, 0, 0, 10, 10);
            Node2 a = node(g, 0, 0, 10, 10);
            Node2 b = node(g, 0, 0, 10, 10);
            Node2 c = node(g, 0, 0, 10, 10);
            Node2 x = node(g, 0, 0, 10, 10);
            // a, b and c become children of p, and x goes inside b, so b is a nested group while a
            // and c are plain children.
            GroupHierarchy h = g.getGroupHierarchy();
            h.put(a, p);
            h.put(b, p);
            h.put(c, p);
            h.put(x, b);
            // The graph edge ea runs a to c, but its route ends at x inside group b. The step is
            // expected to reconnect the edge to its routed end, so ea.target() becomes x.
            Edge ea = g.createEdge(a, c, new EdgeView());
            h.setRoute(ea, a, x);
            Edge ec = g.createEdge(c, a, new EdgeView());
            h.setRoute(ec, x, a);
            // c is marked as a bend node; a completed step clears that mark, and a paused step
            // keeps it.
            h.addBendNode(c);
            PlacementContext ctx = new PlacementContext();
            ctx.hierarchy = h;
            ctx.parent = p;
            if (paused == 1) {
                ctx.queue.add("pending");
            }

            // step() reports whether placement finished, which is true only when nothing was
            // queued.
            boolean done = new NodeGrouper(ctx).step();

            // No placement steps are left behind in either case, whether the step finished or
            // stopped early.
            assertTrue(ctx.steps.isEmpty());
            if (paused == 0) {
                assertTrue(done);
                assertSame(x, ea.target());
                assertSame(x, ec.source());
                assertFalse(h.isBendNode(c));
            } else {
                assertFalse(done);
                assertSame(c, ea.target());
                assertTrue(h.isBendNode(c));
            }
        }
    }

    // Only edges marked ROUTED are routed; the filter key is installed for the run only
    @Test
    public void routingLayouterRoutesMarkedEdgesOnly() {
        graphlib.layout.Graph lg = new graphlib.layout.Graph();
        Node2 a = lg.createNode();
        Node2 b = lg.createNode();
        Node2 c = lg.createNode();
        lg.setSize(a, 20, 20);
        lg.setSize(b, 20, 20);
        lg.setSize(c, 20, 20);
        lg.setCenter(a, 0, 0);
        lg.setCenter(b, 100, 100);
        lg.setCenter(c, 200, 0);
        Edge e1 = lg.createEdge(a, b);
        Edge e2 = lg.createEdge(b, c);
        // Only e1 gets the ROUTED mark. e2 is unmarked and must come out of the run untouched.
        NodeMap marks = lg.createNodeMap();
        marks.set(e1, RoutingKeys.ROUTED);
        lg.putData(RoutingKeys.MARKS, marks);

        // The layouter wraps a Router and is run on the layout graph that carries the MARKS data.
        new RoutingLayouter(new Router()).doLayout(lg);

        // the router saw the filter: without it, it would have routed e2 as well
        assertNull(lg.getDataProvider(RoutingKeys.ROUTE));
        // The ROUTE key is gone once the layout returns. e1 gains one bend, and its source moves
        // from a's center (0) to a's right border (0 + 20 / 2 = 10). e2 keeps no points and still
        // starts at b's center x 100.
        assertEquals(1, lg.getPoints(e1).size());
        assertEquals(10, lg.getSourceLocation(e1).x, 1e-9);
        assertEquals(0, lg.getPoints(e2).size());
        assertEquals(100, lg.getSourceLocation(e2).x, 1e-9);
    }

    // ApplyLayout lines nodes up per parent; the factory builds the named commands
    @Test
    public void commandFactoryAlignsPerParentAndBuildsCommands() {
        NodeAccessor g = new NodeAccessor();
        Node2 n1 = node(g, 100, 50, 20, 20);
        Node2 n2 = node(g, 0, 80, 30, 30);
        Node2 n3 = node(g, 50, 60, 10, 10);
        Node2 grp = node(g, 300, 300, 100, 100);
        Node2 k1 = node(g, 310, 320, 10, 10);
        Node2 k2 = node(g, 330, 310, 10, 10);
        GroupHierarchy h = g.getGroupHierarchy();
        h.put(k1, grp);
        h.put(k2, grp);

        // With mode 0 and gap 10, nodes are lined up left to right within each parent, sorted by
        // x. Top level: n2 keeps the smallest x, 0, and has width 30. n3 follows at 0 + 30 + 10 =
        // 40, and n1 at 40 + 10 + 10 = 60. All three take the smallest y, 50. Inside grp, k1 stays
        // at 310, and k2 goes to 310 + 10 + 10 = 330, with y 310.
        CommandFactory.applyLayout(h, Arrays.asList(n1, n2, k1, n3, k2), (byte) 0, 10, false, null);
        assertEquals(0, g.getNodeView(n2).getX(), 0);
        assertEquals(40, g.getNodeView(n3).getX(), 0);
        assertEquals(60, g.getNodeView(n1).getX(), 0);
        assertEquals(50, g.getNodeView(n2).getY(), 0);
        assertEquals(50, g.getNodeView(n1).getY(), 0);
        assertEquals(310, g.getNodeView(k1).getX(), 0);
        assertEquals(330, g.getNodeView(k2).getX(), 0);
        assertEquals(310, g.getNodeView(k1).getY(), 0);

        // With mode 1 and gap 5, the nodes are stacked top to bottom instead. Both start at y 50,
        // and n1 is placed first. n2 then lands at 50 + 20 + 5 = 75, and both take the smallest x,
        // 0.
        CommandFactory.applyLayout(h, Arrays.asList(n1, n2), (byte) 1, 5, true, null);
        assertEquals(50, g.getNodeView(n1).getY(), 0);
        assertEquals(75, g.getNodeView(n2).getY(), 0);
        assertEquals(0, g.getNodeView(n1).getX(), 0);

        // Only the type of each built command is checked; empty arguments are enough to construct
        // them.
        EditCommand pair = CommandFactory.createPair(Collections.singleton(n1), Collections.EMPTY_LIST);
        assertTrue(pair instanceof PairCommand);
        assertTrue(CommandFactory.createIndexed(Collections.EMPTY_LIST, Collections.EMPTY_LIST, 2) instanceof ReplaceCommand);
        assertTrue(CommandFactory.wrapCollection(Collections.EMPTY_LIST) instanceof CollectionCommand);
    }

    /** Printer device of the test: answers the dialog and prints page 0 into an image. */
    static final class AnsweringJob extends PrinterJob {
        /**
         * The value printDialog returns, which stands in for the user's choice in the dialog.
         */
        final boolean answer;
        /**
         * Released the first time the dialog is shown, so the test can wait for the background
         * print flow to reach it.
         */
        final CountDownLatch asked = new CountDownLatch(1);
        /**
         * Counts finished print() calls. It is atomic because printing may happen off the test
         * thread.
         */
        final AtomicInteger printed = new AtomicInteger();
        Printable printable;

        AnsweringJob(boolean answer) {
            this.answer = answer;
        }

        public boolean printDialog() {
            asked.countDown();
            return answer;
        }

        public void print() throws PrinterException {
            // Renders into a 200 by 200 image. The printable must report page 0 as existing and
            // page 1 as missing, which means it produces exactly one page.
            BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            Graphics gr = img.getGraphics();
            assertEquals(Printable.PAGE_EXISTS, printable.print(gr, defaultPage(), 0));
            assertEquals(Printable.NO_SUCH_PAGE, printable.print(gr, defaultPage(), 1));
            printed.incrementAndGet();
        }

        public void setPrintable(Printable painter) {
            printable = painter;
        }

        public void setPrintable(Printable painter, PageFormat format) {
            printable = painter;
        }

        public void setPageable(Pageable document) {
        }

        public boolean printDialog(javax.print.attribute.PrintRequestAttributeSet a) {
            return printDialog();
        }

        public PageFormat pageDialog(PageFormat page) {
            return page;
        }

        public PageFormat defaultPage(PageFormat page) {
            // Returns a clone so callers cannot change the page format they passed in.
            // PrinterJob.defaultPage() reaches this with a fresh PageFormat.
            return (PageFormat) page.clone();
        }

        public PageFormat validatePage(PageFormat page) {
            return page;
        }

        public void setCopies(int copies) {
        }

        public int getCopies() {
            return 1;
        }

        public String getUserName() {
            return "test";
        }

        public void setJobName(String jobName) {
        }

        public String getJobName() {
            return "test";
        }

        public void cancel() {
        }

        public boolean isCancelled() {
            return false;
        }
    }

    // The print action prints the preview in the background when the dialog is confirmed
    @Test
    public void printActionPrintsPreviewOnlyWhenDialogConfirmed() throws Exception {
        NodeAccessor g = new NodeAccessor();
        Node2 a = node(g, 0, 0, 20, 20);
        g.createEdge(a, node(g, 100, 100, 20, 20), new EdgeView());
        PreviewPanel panel = new PreviewPanel(g);
        // confirm 0 declines the dialog and confirm 1 accepts it. The same preview panel is reused
        // for both runs.
        for (int confirm = 0; confirm < 2; confirm++) {
            AnsweringJob job = new AnsweringJob(confirm == 1);
            PrintAction action = new PrintAction(new PrintManager(job), panel);
            final CountDownLatch finished = new CountDownLatch(1);
            // Only "printed" events delivered on the event dispatch thread count. An event fired
            // from another thread would leave the latch closed.
            action.addPropertyChangeListener(evt -> {
                if ("printed".equals(evt.getPropertyName()) && SwingUtilities.isEventDispatchThread()) {
                    finished.countDown();
                }
            });
            action.actionPerformed(null);
            // The action may show the dialog asynchronously, so the test waits up to five seconds
            // for it to be asked.
            assertTrue(job.asked.await(5, TimeUnit.SECONDS));
            // An accepted dialog must lead to a "printed" event within five seconds. A declined
            // one is given 300 ms, during which no event may arrive.
            assertEquals(confirm == 1, finished.await(confirm == 1 ? 5000 : 300, TimeUnit.MILLISECONDS));
            // The empty invokeAndWait lets everything already queued on the event thread run
            // before the print count is read.
            SwingUtilities.invokeAndWait(() -> { });
            // The job prints once after acceptance and never after refusal.
            assertEquals(confirm, job.printed.get());
        }
    }

    // The edge filter and the selection accessor work on the edges of their graph only
    @Test
    public void edgeFilterAndSelectionAccessorWorkOnEdgesOfTheirGraph() {
        NodeAccessor g = new NodeAccessor();
        Node2 a = node(g, 0, 0, 10, 10);
        Node2 b = node(g, 50, 0, 10, 10);
        Edge e = g.createEdge(a, b, new EdgeView());
        Edge f = g.createEdge(b, a, new EdgeView());
        NodeAccessor other = new NodeAccessor();
        // This edge belongs to a second graph, so filters bound to g must reject it.
        Edge foreign = other.createEdge(node(other, 0, 0, 1, 1), node(other, 5, 5, 1, 1), new EdgeView());

        SelectionAccessor sel = new SelectionAccessor(g);
        // Setting the state of edge e selects it in g itself, which is why g.isSelected(e) and
        // getBool(e) both turn true while f stays unselected.
        sel.setState(e, true);
        assertTrue(g.isSelected(e));
        assertTrue(sel.getBool(e));
        assertFalse(sel.getBool(f));
        try {
            // Passing a node instead of an edge fails with ClassCastException, so the accessor
            // accepts edges only.
            sel.setState(a, true);
            fail();
        } catch (ClassCastException expected) {
        }

        // A selector built with true accepts only the selected edges of g. It rejects the
        // unselected f and also a node.
        GraphEdgeFilter selected = new GraphEdgeFilter(new EdgeSelector(true), g);
        assertTrue(selected.accept(e));
        assertFalse(selected.accept(f));
        assertFalse(selected.accept(a));
        // A selector built with false accepts any edge of g, but still rejects an edge owned by
        // another graph.
        GraphEdgeFilter all = new GraphEdgeFilter(new EdgeSelector(false), g);
        assertTrue(all.accept(f));
        assertFalse(all.accept(foreign));
    }

    /** The flag as the label stores it: after the version byte, the text and the visibility. */
    static boolean storedFlag(Label label) throws IOException {
        // Writes the label with its own writeObject, then skips fields in stream order: version
        // byte, text, visibility. The next boolean is the flag. If the label's stream layout
        // changes, this helper reads the wrong field.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            label.writeObject(out);
        }
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        in.readByte();
        in.readUTF();
        in.readBoolean();
        return in.readBoolean();
    }

    // The flag setter clears the label's flag and restores the value it was given (not read
    // from the label); the label stores the flag with its data
    @Test
    public void flagSetterClearsAndRestoresTheStoredFlag() throws IOException {
        Label label = new Label("x");
        label.setFlag(true);
        FlagSetter setter = new FlagSetter(label, true);
        // apply() clears the flag even though the label had it set.
        setter.apply();
        assertFalse(storedFlag(label));
        // revert() writes back the true passed to the constructor.
        setter.revert();
        assertTrue(storedFlag(label));
        // A setter built with false sets the flag to false on revert, although the label holds
        // true. This shows the restored value comes from the constructor, not from the label.
        new FlagSetter(label, false).revert();
        assertFalse(storedFlag(label));
    }
}
