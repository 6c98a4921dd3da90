/*
 * Jobs F16-F18: a path of linked segments iterated as a PathIterator, read-only list iteration,
 * and a port's node-scaled location written to GraphML and read back.
 */
package app.editor;

import static org.junit.Assert.*;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graphml.input.handlers.PortGeometrySerializer;
import app.graphml.output.GraphMLWriter;
import graphml.io.core.DeserializationEvent;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;

public class PathAndPortJobsTest {

    /** F16: a quadratic segment chain walked by SegmentIterator, with and without a transform. */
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
        first.next = second;
        second.previous = first;
        assertSame(second, first.getNext());
        assertSame(first, second.getPrevious());

        SegmentIterator it = new SegmentIterator(first, PathIterator.WIND_NON_ZERO);
        assertEquals(PathIterator.WIND_NON_ZERO, it.getWindingRule());
        double[] d = new double[6];
        assertEquals(PathIterator.SEG_QUADTO, it.currentSegment(d));
        assertArrayEquals(new double[] {1, 2, 3, 4}, Arrays.copyOf(d, 4), 0);
        it.next();
        float[] f = new float[6];
        assertEquals(PathIterator.SEG_QUADTO, it.currentSegment(f));
        assertEquals(7f, f[2], 0);
        it.next();
        assertTrue(it.isDone());

        first.writeDoubles(d, AffineTransform.getTranslateInstance(10, 0));
        assertArrayEquals(new double[] {11, 2, 13, 4}, Arrays.copyOf(d, 4), 0);
        first.writeFloats(f, AffineTransform.getTranslateInstance(0, 10));
        assertEquals(12f, f[1], 0);

        GeneralPath path = new GeneralPath();
        path.moveTo(0, 0);
        first.appendTo(path);
        assertEquals(new java.awt.geom.Point2D.Float(3, 4), path.getCurrentPoint());
    }

    /** F17: read-only iteration over an ArrayList. */
    @Test
    public void arrayListIteratorIsReadOnly() {
        ArrayList list = new ArrayList(Arrays.asList("a", "b"));
        Iterator it = new ArrayListIterator(list);
        assertEquals("a", it.next());
        try {
            it.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        assertEquals("b", it.next());
        assertFalse(it.hasNext());
        assertEquals(2, list.size());
    }

    private static final String Y = "http://www.yworks.com/xml/graphml";

    private static Element parse(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(xml.getBytes("UTF-8")));
        return (Element) doc.getElementsByTagNameNS(Y, "Geometry").item(0);
    }

    private static Object read(Node node) throws GraphMLException {
        DeserializationEvent event = new DeserializationEvent(node, new ParseContext());
        new NodeScaledPortLocationModelSerializer().readElement(event);
        return event.getResult();
    }

    /** F18: a port's geometry written by the GraphML writer and read back. */
    @Test
    public void portLocationRoundTrip() throws Exception {
        Port port = new Port();
        NodeScaledPortLocation location = (NodeScaledPortLocation) port.getGeometry();
        location.model.setPolicy((byte) 2);
        location.ratioX = 0.25;
        location.ratioY = -0.5;
        // the port geometry handler writes its default value, the port, into the key definition
        PortGeometrySerializer portHandler = new PortGeometrySerializer();
        portHandler.setDefaultValue(port);
        GraphMLWriter writer = new GraphMLWriter();
        writer.addOutputHandler(portHandler);
        writer.getWriteEvents().addListener(new NodeScaledPortLocationModelSerializer());
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        writer.write(new NodeAccessor(), out);

        Element geometry = parse(out.toString("UTF-8"));
        Element model = (Element) geometry.getElementsByTagNameNS(Y, "NodeScaledPortLocationModel").item(0);
        assertEquals("POLICY_BOUNDARY", model.getAttribute("portLocationPolicy"));
        NodeScaledPortLocation back = (NodeScaledPortLocation) read(geometry);
        assertEquals(0.25, back.ratioX, 0);
        assertEquals(-0.5, back.ratioY, 0);
        assertEquals(2, back.model.getPolicy());
        assertSame(back.model, back.getParameter());
    }

    /** F18: policy names are read case-blind; bad input fails; other nodes give no result. */
    @Test
    public void portLocationReadRules() throws Exception {
        String open = "<g xmlns:y='" + Y + "'><y:Geometry><y:NodeScaledPortLocationModel ";
        NodeScaledPortLocation free = (NodeScaledPortLocation) read(parse(open + "portLocationPolicy='policy_free' ratioX='1' ratioY='0'/></y:Geometry></g>"));
        assertEquals(5, free.model.getPolicy());
        try {
            read(parse(open + "ratioX='1'/></y:Geometry></g>"));
            fail();
        } catch (GraphMLException e) {
            assertTrue(e.getMessage().contains("ratioY"));
        }
        try {
            read(parse(open + "portLocationPolicy='sideways' ratioX='1' ratioY='0'/></y:Geometry></g>"));
            fail();
        } catch (GraphMLException e) {
            assertTrue(e.getMessage().startsWith("Unsupported portLocationPolicy value"));
        }
        Element geometry = parse(open + "ratioX='1' ratioY='0'/></y:Geometry></g>");
        assertNull(read(geometry.getFirstChild()));
    }
}
