package app.svg.graphml;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.batik.anim.dom.SVGDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import app.editor.AbstractLabel;
import app.editor.EdgeView;
import app.editor.Label;
import app.editor.NodeAccessor;
import app.graphml.input.handlers.GraphMLSerializerRegistry;
import app.svg.model.SvgContent;
import app.svg.model.j;

public class SvgGraphMLTest {
    private final NodeAccessor graph = new NodeAccessor();
    private final j a = node("A"), b = node("B\nC");
    private final EdgeView edge = new EdgeView();
    private final Label edgeLabel = new Label("x");
    private final List<Object[]> painted = new ArrayList<>();

    private j node(String text) {
        j n = new j();
        n.setSize(30, 30);
        n.getLabel().setLabelText(text);
        graph.createNode(n);
        return n;
    }

    private Element paint(byte mode) {
        graph.createEdge(a.getNode(), b.getNode(), edge);
        // Label is the only label kind that paints; it is placed by the source node
        edgeLabel.setHost(a);
        edge.addLabel(edgeLabel);
        Document doc = SVGDOMImplementation.getDOMImplementation()
            .createDocument(SVGDOMImplementation.SVG_NAMESPACE_URI, "svg", null);
        SVGGraphics2D svg = new SVGGraphics2D(doc);
        SvgGraphPainter painter = new SvgGraphPainter() {
            protected void nodeLabelPainted(Label label, Element container) {
                painted.add(new Object[] {label, container});
            }

            protected void edgeLabelPainted(AbstractLabel label, Element container) {
                painted.add(new Object[] {label, container});
            }
        };
        painter.setRenderMode(mode);
        painter.paint(svg, graph);
        return svg.getRoot();
    }

    private static Element group(Element root, String id) {
        NodeList groups = root.getElementsByTagName("g");
        for (int i = 0; i < groups.getLength(); i++) {
            Element g = (Element) groups.item(i);
            if (id.equals(g.getAttribute("id")))
                return g;
        }
        throw new AssertionError("no group " + id);
    }

    private void assertLabelsKept() {
        assertEquals(1, a.labelCount());
        assertEquals("B\nC", b.getLabel(0).getLabelText());
        assertSame(edgeLabel, edge.getLabel(0));
        assertEquals(1, edge.labelCount());
    }

    // V4
    @Test
    public void eachItemAndLabelGetsItsOwnGroup() {
        Element root = paint(SvgGraphPainter.MODE_ALL);
        Element n0 = group(root, "y.node.0");
        group(root, "y.node.1");
        Element e0 = group(root, "y.edge.0");
        assertEquals(3, painted.size());
        for (Object[] p : painted) {
            Element labelGroup = (Element) p[1];
            assertEquals("g", labelGroup.getLocalName());
            assertTrue(labelGroup.getElementsByTagName("text").getLength() > 0);
        }
        assertSame(edgeLabel, painted.get(0)[0]);
        assertSame(e0, ((Element) painted.get(0)[1]).getParentNode());
        assertSame(a.getLabel(0), painted.get(1)[0]);
        assertSame(n0, ((Element) painted.get(1)[1]).getParentNode());
        assertLabelsKept();
    }

    @Test
    public void groupingModeGathersTheLinesOfOneLabel() {
        Element root = paint(SvgGraphPainter.MODE_NODES);
        assertEquals(3, painted.size());
        Element lines = (Element) painted.get(2)[1];
        assertEquals("g", lines.getLocalName());
        assertEquals(2, lines.getElementsByTagName("text").getLength());
        assertEquals("text", ((Element) painted.get(1)[1]).getLocalName());
        assertTrue(group(root, "y.node.1").getElementsByTagName("g").getLength() > 0);
        assertLabelsKept();
    }

    @Test
    public void separateModeAndOffModeKeepTheLabels() {
        paint(SvgGraphPainter.MODE_EDGES);
        assertEquals(3, painted.size());
        assertTrue(a.getLabel(0).isVisible());
        assertLabelsKept();
        painted.clear();
        a.getLabel(0).setVisible(true);
        Element root = paint(SvgGraphPainter.MODE_OFF);
        assertTrue(painted.isEmpty());
        assertTrue(group(root, "y.node.0").getElementsByTagName("text").getLength() > 0);
    }

    static final String SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"40\" height=\"20\">"
        + "<rect width=\"40\" height=\"20\" fill=\"red\"/></svg>";

    private static String write(NodeAccessor g) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new GraphMLSerializerRegistry().write(g, out);
        return out.toString("UTF-8");
    }

    private static j readFirst(String graphml) throws Exception {
        NodeAccessor g = new NodeAccessor();
        new GraphMLSerializerRegistry().read(g, new ByteArrayInputStream(graphml.getBytes(StandardCharsets.UTF_8)));
        return (j) g.getNodeView(g.firstNode());
    }

    // V3
    @Test
    public void svgTextIsSharedAsResourceAndReadBack() throws Exception {
        NodeAccessor g = new NodeAccessor();
        j first = new j(new SvgContent(new StringReader(SVG)));
        first.getContent().setBoundsPolicy(1);
        g.createNode(first);
        g.createNode(new j(new SvgContent(new StringReader(SVG))));
        String graphml = write(g);
        assertTrue(graphml.contains("<y:SVGModel svgBoundsPolicy=\"1\"><y:SVGContent refid=\"1\">"));
        assertEquals(graphml.indexOf("<y:Resource "), graphml.lastIndexOf("<y:Resource "));

        j back = readFirst(graphml);
        StringWriter text = new StringWriter();
        back.getContent().write(text);
        assertEquals(SVG, text.toString());
        assertEquals(1, back.getContent().getBoundsPolicy());
        assertEquals(40, back.getWidth(), 1e-9);
    }

    @Test
    public void svgFromAFileIsReferredToByItsUrl() throws Exception {
        File f = File.createTempFile("svggraphml", ".svg");
        f.deleteOnExit();
        Files.write(f.toPath(), SVG.getBytes(StandardCharsets.UTF_8));
        URL url = f.toURI().toURL();
        NodeAccessor g = new NodeAccessor();
        g.createNode(new j(url));
        String graphml = write(g);
        assertTrue(graphml.contains("href=\"" + url + "\""));
        j back = readFirst(graphml);
        assertEquals(url, back.getUrl());
        assertTrue(back.getContent().isLoaded());

        assertNull(readFirst(graphml.replace(url.toString(), "::bad")).getUrl());
    }
}
