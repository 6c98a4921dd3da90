/*
 * A path of linked segments iterated as a PathIterator, read-only list iteration,
 * and a port's node-scaled location written to GraphML and read back.
 */
package app.editor;

import static org.junit.Assert.*;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import app.graphml.input.handlers.GraphMLSerializerRegistry;
import graphlib.base.NodeMap;
import graphml.io.core.GraphMLException;

public class PathAndPortTest {

    /** A quadratic segment chain walked by SegmentIterator, with and without a transform. */
    @Test
    public void segmentChainIsIterated() {
        QuadSegment first = new QuadSegment();
        first.ctrlX = 1;
        first.ctrlY = 2;
        first.endX = 3;
        first.endY = 4;
        QuadSegment second = new QuadSegment();
        second.ctrlX = 5;
        second.ctrlY = 6;
        second.endX = 7;
        second.endY = 8;
        // The segments are linked both ways, and iteration starts at first and ends after the
        // segment whose next is unset.
        first.next = second;
        second.previous = first;

        SegmentIterator it = new SegmentIterator(first, PathIterator.WIND_NON_ZERO);
        double[] d = new double[6];
        // Each quadratic segment fills the first four slots: control point, then end point.
        assertEquals(PathIterator.SEG_QUADTO, it.currentSegment(d));
        assertArrayEquals(new double[] {1, 2, 3, 4}, Arrays.copyOf(d, 4), 0);
        it.next();
        float[] f = new float[6];
        assertEquals(PathIterator.SEG_QUADTO, it.currentSegment(f));
        // The float variant delivers the second segment, with end x 7 in slot 2.
        assertEquals(7f, f[2], 0);
        it.next();
        assertTrue(it.isDone());

        // Translating by 10 in x moves the control x to 11 and the end x to 13, leaving the y
        // values as they are.
        first.writeDoubles(d, AffineTransform.getTranslateInstance(10, 0));
        assertArrayEquals(new double[] {11, 2, 13, 4}, Arrays.copyOf(d, 4), 0);
        // Translating by 10 in y moves the control y from 2 to 12.
        first.writeFloats(f, AffineTransform.getTranslateInstance(0, 10));
        assertEquals(12f, f[1], 0);

        GeneralPath path = new GeneralPath();
        path.moveTo(0, 0);
        // appendTo adds the segment as a quadratic curve, so the path's current point becomes the
        // segment end (3, 4).
        first.appendTo(path);
        assertEquals(new java.awt.geom.Point2D.Float(3, 4), path.getCurrentPoint());
    }

    /** Read-only iteration over an ArrayList. */
    @Test
    public void arrayListIteratorIsReadOnly() {
        ArrayList list = new ArrayList(Arrays.asList("a", "b"));
        Iterator it = new ArrayListIterator(list);
        assertEquals("a", it.next());
        try {
            // remove() is unsupported, and the list keeps both elements.
            it.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        assertEquals("b", it.next());
        assertFalse(it.hasNext());
        assertEquals(2, list.size());
    }

    private static String port(String model) {
        return "<y:Port><y:Geometry><y:NodeScaledPortLocationModel " + model + "/></y:Geometry></y:Port>";
    }

    private static NodeScaledPortLocation location(NodeAccessor graph, int node) {
        // Reads the first port in the node's "userdata" list and returns its geometry as a
        // node-scaled location.
        return (NodeScaledPortLocation) ((Port) ((List) graph.getDataProvider("userdata").get(graph.getNodeArray()[node])).get(0)).getGeometry();
    }

    /** Two nodes' port lists (user data) written through the GraphML registry as node-scaled locations and read back. */
    @Test
    public void portLocationsGoOutAndComeBackThroughTheRegistry() throws Exception {
        NodeAccessor graph = new NodeAccessor();
        NodeMap userData = graph.createNodeMap();
        graph.putData("userdata", userData);
        // Node i gets policy i, ratioX 0.25 × i and ratioY −0.5 on its first port. A second
        // default port follows in the same list.
        for (int i = 1; i <= 2; i++) {
            Port port = new Port();
            NodeScaledPortLocation location = (NodeScaledPortLocation) port.getGeometry();
            location.model.setPolicy((byte) i);
            location.ratioX = 0.25 * i;
            location.ratioY = -0.5;
            userData.set(graph.createNode(new NodeRealizer()), new ArrayList(Arrays.asList(port, new Port())));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new GraphMLSerializerRegistry().write(graph, out);
        // Node 2's port is written with policy 2 as POLICY_BOUNDARY and ratioX 0.25 × 2 = 0.5.
        assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("<y:Port><y:Geometry><y:NodeScaledPortLocationModel"
                + " portLocationPolicy=\"POLICY_BOUNDARY\" ratioX=\"0.5\" ratioY=\"-0.5\""));
        NodeAccessor back = new NodeAccessor();
        new GraphMLSerializerRegistry().read(back, new ByteArrayInputStream(out.toByteArray()));
        // Node 0 comes back with policy 1 and ratioX 0.25, and node 1's list still holds both
        // ports.
        assertEquals(1, location(back, 0).model.getPolicy());
        assertEquals(0.25, location(back, 0).ratioX, 0);
        assertEquals(-0.5, location(back, 1).ratioY, 0);
        assertEquals(2, ((List) back.getDataProvider("userdata").get(back.getNodeArray()[1])).size());
    }

    /** Policy names are read case-blind; a missing ratio or an unknown policy fails the read. */
    @Test
    public void portLocationReadRules() throws Exception {
        // Case 0 gives the policy in lower case and must be accepted. Case 1 lacks ratioY, and
        // case 2 names an unknown policy; both must fail the read.
        String[] models = {"portLocationPolicy='policy_free' ratioX='1' ratioY='0'", "ratioX='1'", "portLocationPolicy='sideways' ratioX='1' ratioY='0'"};
        for (int i = 0; i < models.length; i++) {
            NodeAccessor graph = new NodeAccessor();
            try {
                new GraphMLSerializerRegistry().read(graph, new ByteArrayInputStream(("<graphml xmlns='http://graphml.graphdrawing.org/xmlns'"
                        + " xmlns:y='http://www.yworks.com/xml/graphml'><key id='k' for='node' yfiles.type='userdata'/><graph edgedefault='directed'>"
                        + "<node id='n'><data key='k'><y:Ports>" + port(models[i]) + "</y:Ports></data></node></graph></graphml>").getBytes("UTF-8")));
                // Only the first case may finish without an exception. It reads the lower-case
                // name as policy 5.
                assertEquals(0, i);
                assertEquals(5, location(graph, 0).model.getPolicy());
            } catch (GraphMLException e) {
                // The error for an unknown policy quotes the name in upper case, as SIDEWAYS.
                assertEquals(e.getMessage(), i == 1 ? "Missing attribute ratioY for element NodeScaledPortLocationModel."
                        : "Unsupported portLocationPolicy value: SIDEWAYS", e.getMessage());
            }
        }
    }
}
