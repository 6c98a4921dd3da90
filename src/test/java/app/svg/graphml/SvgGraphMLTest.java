/*
 * SVG node content written into GraphML and read back, shared as a resource or
 * referred to by its URL, and the SVG export with a group of its own for each item and label.
 */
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

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.batik.anim.dom.SVGDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import app.editor.EdgeView;
import app.editor.Label;
import app.editor.NodeAccessor;
import app.graphml.input.handlers.GraphMLSerializerRegistry;
import app.svg.model.SvgContent;
import app.svg.model.j;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;

/**
 * Checks that SVG content in j nodes survives a GraphML write and read through
 * GraphMLSerializerRegistry, and that SvgGraphPainter gives each item and label its own group. The
 * fields build a small graph of two j nodes and an edge, and JUnit makes a fresh instance for each
 * test method. paint attaches the edge and its label on the first call only, so repeated calls in
 * one test reuse the same graph and change only the render mode. labelGroups uses group to find an
 * item's element by id, then counts the text elements in plain g descendants. write and readFirst
 * turn a NodeAccessor into a GraphML string and back into the first node's j.
 */
public class SvgGraphMLTest {
    private final NodeAccessor graph = new NodeAccessor();
    /**
     * b's label text holds a newline, so it paints as two text lines, and the tests expect both
     * lines in one label group.
     */
    private final j a = node("A"), b = node("B\nC");
    private final EdgeView edge = new EdgeView();
    private final Label edgeLabel = new Label("x");

    private j node(String text) {
        j n = new j();
        n.setSize(30, 30);
        n.getLabel().setLabelText(text);
        graph.createNode(n);
        return n;
    }

    /**
     * Paints the graph into a fresh Batik SVG document in the given mode and returns the generated
     * root element. The labelCount check runs the edge setup once, so a second call neither
     * creates a second edge nor adds the label twice.
     */
    private Element paint(byte mode) {
        if (edge.labelCount() == 0) {
            graph.createEdge(a.getNode(), b.getNode(), edge);
            // Label is the only label kind that paints; it is placed by the source node
            edgeLabel.setHost(a);
            edge.addLabel(edgeLabel);
        }
        Document doc = SVGDOMImplementation.getDOMImplementation()
            .createDocument(SVGDOMImplementation.SVG_NAMESPACE_URI, "svg", null);
        SVGGraphics2D svg = new SVGGraphics2D(doc);
        SvgGraphPainter painter = new SvgGraphPainter();
        painter.setRenderMode(mode);
        painter.paint(svg, graph);
        // In every mode, painting must leave the labels as they were: one label on a, b's two-line
        // text intact, and the same single label on the edge.
        assertEquals(1, a.labelCount());
        assertEquals("B\nC", b.getLabel(0).getLabelText());
        assertSame(edgeLabel, edge.getLabel(0));
        assertEquals(1, edge.labelCount());
        return svg.getRoot();
    }

    /**
     * Searches every descendant g for a matching id attribute, such as "y.node.1" for the second
     * node. A missing id fails the test instead of returning null.
     */
    private static Element group(Element root, String id) {
        NodeList groups = root.getElementsByTagName("g");
        for (int i = 0; i < groups.getLength(); i++) {
            Element g = (Element) groups.item(i);
            if (id.equals(g.getAttribute("id")))
                return g;
        }
        throw new AssertionError("no group " + id);
    }

    /** Text counts of the label groups in item id: plain g elements holding text (Batik's own carry style). */
    private static List<Integer> labelGroups(Element root, String id) {
        List<Integer> texts = new ArrayList<>();
        NodeList groups = group(root, id).getElementsByTagName("g");
        for (int i = 0; i < groups.getLength(); i++) {
            Element g = (Element) groups.item(i);
            // A group counts only if it has no attributes and holds at least one text element. Its
            // text count is recorded, so List.of(2) means one label group with two lines.
            if (!g.hasAttributes() && g.getElementsByTagName("text").getLength() > 0)
                texts.add(g.getElementsByTagName("text").getLength());
        }
        return texts;
    }

    @Test
    public void eachItemAndLabelGetsItsOwnGroupInEveryMode() {
        // MODE_ALL and MODE_EDGES must both give one group to a's label, one to b's two-line label
        // and one to the edge label.
        for (byte mode : new byte[] {SvgGraphPainter.MODE_ALL, SvgGraphPainter.MODE_EDGES}) {
            Element root = paint(mode);
            assertEquals(List.of(1), labelGroups(root, "y.node.0"));
            assertEquals(List.of(2), labelGroups(root, "y.node.1"));
            assertEquals(List.of(1), labelGroups(root, "y.edge.0"));
        }
        assertTrue(a.getLabel(0).isVisible());
        // With MODE_NODES, node 0 has no label group, while node 1 keeps one holding both lines.
        // With MODE_OFF there are no label groups at all, yet node 1 still holds its two text
        // elements.
        Element root = paint(SvgGraphPainter.MODE_NODES);
        assertEquals(List.of(), labelGroups(root, "y.node.0"));
        assertEquals("the lines of one label are gathered", List.of(2), labelGroups(root, "y.node.1"));
        root = paint(SvgGraphPainter.MODE_OFF);
        assertEquals(List.of(), labelGroups(root, "y.node.1"));
        assertEquals(List.of(), labelGroups(root, "y.edge.0"));
        assertEquals(2, group(root, "y.node.1").getElementsByTagName("text").getLength());
    }

    /**
     * A 40 by 20 document. After reading, its width becomes the node's width.
     */
    static final String SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"40\" height=\"20\">"
        + "<rect width=\"40\" height=\"20\" fill=\"red\"/></svg>";

    private static String write(NodeAccessor g) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The output is decoded as UTF-8 so that the tests can search it for exact markup.
        new GraphMLSerializerRegistry().write(g, out);
        return out.toString("UTF-8");
    }

    private static j readFirst(String graphml) throws Exception {
        NodeAccessor g = new NodeAccessor();
        new GraphMLSerializerRegistry().read(g, new ByteArrayInputStream(graphml.getBytes(StandardCharsets.UTF_8)));
        return (j) g.getNodeView(g.firstNode());
    }

    @Test
    public void svgTextIsSharedAsResourceAndReadBack() throws Exception {
        NodeAccessor g = new NodeAccessor();
        // Two nodes are built from the same SVG text. The writer must store that text once as a
        // resource, which the equal first and last index of "<y:Resource " shows, and the first
        // node's SVGContent refers to it by refid 1.
        j first = new j(new SvgContent(new StringReader(SVG)));
        // Bounds policy 1 is written as svgBoundsPolicy and must survive the read.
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
        // The node that was read back is 40 wide, the width of the SVG document.
        assertEquals(40, back.getWidth(), 1e-9);
        // the text inline in SVGContent instead of a reference
        back = readFirst(graphml.replaceFirst("refid=\"1\">", ">" + SVG.replace("<", "&lt;")));
        text = new StringWriter();
        back.getContent().write(text);
        assertEquals(SVG, text.toString());
    }

    @Test
    public void svgFromAFileIsReferredToByItsUrl() throws Exception {
        // A real temporary file gives a file: URL that the reader can load, so isLoaded can be
        // checked after the read.
        File f = File.createTempFile("svggraphml", ".svg");
        f.deleteOnExit();
        Files.write(f.toPath(), SVG.getBytes(StandardCharsets.UTF_8));
        URL url = f.toURI().toURL();
        NodeAccessor g = new NodeAccessor();
        g.createNode(new j(url));
        String graphml = write(g);
        // A node loaded from a URL is written as an href instead of embedded text.
        assertTrue(graphml.contains("href=\"" + url + "\""));
        j back = readFirst(graphml);
        assertEquals(url, back.getUrl());
        assertTrue(back.getContent().isLoaded());

        // the registry reads with IGNORE_RESOURCE_ERRORS set: a bad href is only logged; without it the read fails
        assertNull(readFirst(graphml.replace(url.toString(), "::bad")).getUrl());
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        // The element is parsed namespace-aware so that its y: prefix resolves. Calling
        // SvgNodeSerializer directly with a new ParseContext must raise GraphMLException for the
        // same bad href.
        Element node = factory.newDocumentBuilder().parse(new ByteArrayInputStream(("<y:SVGNode xmlns:y="
            + "'http://www.yworks.com/xml/graphml'><y:SVGModel><y:SVGContent href='::bad'/></y:SVGModel></y:SVGNode>")
            .getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        try {
            new SvgNodeSerializer().readAttributes(new j(), node, new ParseContext());
            fail();
        } catch (GraphMLException e) {
            assertEquals("Cannot load SVG from: ::bad", e.getMessage());
        }
    }
}
