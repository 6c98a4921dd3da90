/*
 * An editor graph written to GraphML by GraphMLSerializerRegistry and read back,
 * the registry's serializer lists, the generic node realizer element and the edge serializers.
 */
package app.graphml.input.handlers;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import app.editor.ConfigurableHost;
import app.editor.ConfigurationRegistry;
import app.editor.EdgeView;
import app.editor.GraphNode;
import app.editor.Label;
import app.editor.NodeAccessor;
import app.editor.NodeRealizer;
import app.editor.PolyEdgeRealizer;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.Graph;
import graphlib.base.Node2;
import graphlib.base.NodeMap;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;
import z.z.wv;

public class GraphMLRoundTripTest {

	/**
	 * Namespace declaration for the y prefix; it is spliced into stand-alone elements and into the
	 * graphml() root so that every y: element parses with a namespace.
	 */
	static final String Y = "xmlns:y='http://www.yworks.com/xml/graphml'";

	/**
	 * JUnit 4 builds a new test instance for each test method, so serializers added or removed in
	 * one test don't carry over to another.
	 */
	final GraphMLSerializerRegistry registry = new GraphMLSerializerRegistry();

	/**
	 * Decodes the written bytes as UTF-8, the same charset read() encodes with, so that a write
	 * followed by a read passes the text through unchanged and the assertions can search it as a
	 * string.
	 */
	static String write(GraphMLSerializerRegistry registry, Graph graph) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		registry.write(graph, out);
		return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
	}

	/**
	 * Reads into a new NodeAccessor rather than a plain Graph;
	 * plainGraphGetsOnlyUserDataAndEdgeInput shows that some input handlers are installed only for
	 * this editor graph type.
	 */
	static NodeAccessor read(GraphMLSerializerRegistry registry, String xml) throws GraphMLException {
		NodeAccessor graph = new NodeAccessor();
		registry.read(graph, new ByteArrayInputStream(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
		return graph;
	}

	static Element element(String xml) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed because the lookups by namespace, such as
		// getElementsByTagNameNS in styleChildReplacesTheRealizersStyleProperties, find nothing in
		// a DOM parsed without it.
		f.setNamespaceAware(true);
		return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
	}

	/**
	 * Wraps key declarations and graph content in a root element that declares the GraphML default
	 * namespace and the y prefix; for example, graphml("<key/>", "<node id='a'/>") puts the key
	 * before <graph> and the node inside it.
	 */
	static String graphml(String keys, String nodes) {
		return "<graphml xmlns='http://graphml.graphdrawing.org/xmlns' " + Y + ">" + keys + "<graph>" + nodes + "</graph></graphml>";
	}

	@Test
	public void editorGraphComesBackWithItsNodesEdgesGeometryLabelsAndKinds() throws Exception {
		NodeAccessor graph = new NodeAccessor();
		NodeRealizer a = new NodeRealizer();
		a.getLayout().setFrame(10, 20, 30, 40);
		a.addLabel(new Label("first"));
		a.setUserData("u");
		a.setStyleProperty("a", Integer.valueOf(1));
		NodeRealizer.getConfigurationRegistry().putConfig("Box", NodeRealizer.getConfigurationRegistry().createMap());
		a.setConfiguration("Box");
		NodeRealizer b = new NodeRealizer();
		b.getLayout().setFrame(100, 5, 50, 60);
		Node2 n1 = graph.createNode(a);
		Node2 n2 = graph.createNode(b);
		PolyEdgeRealizer line = new PolyEdgeRealizer();
		line.addLabel(new Label("link"));
		line.getBends().add(new java.awt.geom.Point2D.Double(5, 7));
		graph.createEdge(n1, n2, line);
		graph.createEdge(n2, n1, new wv());
		ConfigurationRegistry edgeConfigs = ConfigurableHost.getConfigurationRegistry();
		edgeConfigs.addConfiguration("Dashed", edgeConfigs.getDefaultConfiguration());
		ConfigurableHost generic = new ConfigurableHost();
		generic.setConfiguration("Dashed");
		// A self-loop on n1 gives the graph its third edge.
		graph.createEdge(n1, n1, generic);
		// Only n2 is selected, so the read has to restore selection per node: false for the first
		// node and true for the second.
		graph.setSelected(n2, true);

		String xml = write(registry, graph);
		assertTrue(xml, xml.contains("yfiles.type=\"nodegraphics\"") && xml.contains("yfiles.type=\"edgegraphics\""));
		// The writer puts the user-data element ahead of the style-property element.
		assertTrue(xml, xml.indexOf("<y:UserData>") < xml.indexOf("<y:StyleProperties>"));
		assertTrue(xml, xml.contains("<y:BendStyle smoothed=\"false\">") && xml.contains("<y:SplineEdge"));
		assertTrue(xml, xml.contains("configuration=\"Box\""));

		NodeAccessor copy = read(registry, xml);
		assertEquals(2, copy.nodeCount());
		assertEquals(3, copy.edgeCount());
		// The index checks rely on the read keeping document order, so nodes[0] is the node built
		// from a and nodes[1] the one built from b.
		Node2[] nodes = copy.getNodeArray();
		NodeRealizer ra = (NodeRealizer) copy.getNodeView(nodes[0]);
		GraphNode rb = copy.getNodeView(nodes[1]);
		// Rectangle2D.Double equality compares x, y, width and height, so the frame has to
		// round-trip exactly.
		assertEquals(new java.awt.geom.Rectangle2D.Double(10, 20, 30, 40), ra.getLayout());
		assertEquals(new java.awt.geom.Rectangle2D.Double(100, 5, 50, 60), rb.getLayout());
		assertEquals("first", ra.getLabel(0).getLabelText());
		assertEquals("Box", ra.getConfiguration());
		assertEquals("u", ra.getUserData());
		assertEquals(1, ra.getStyleProperties().size());
		assertFalse(ra.isSelected());
		assertTrue(rb.isSelected());
		// The first edge is the n1 to n2 poly-line edge, so its source must be the first node read
		// back.
		Edge e = copy.firstEdge();
		assertSame(nodes[0], e.source());
		EdgeView view = copy.getEdgeView(e);
		assertTrue(view instanceof PolyEdgeRealizer);
		assertEquals("link", view.getLabel(0).getLabelText());
		// Both bend lists hold the single bend (5, 7).
		assertEquals(line.getBends(), view.getBends());
		// The cursor walks the remaining edges in creation order: first the n2 to n1 edge, then
		// the self-loop.
		EdgeCursor ec = copy.edges();
		ec.next();
		assertTrue(copy.getEdgeView(ec.edge()) instanceof wv);
		ec.next();
		assertEquals("Dashed", ((ConfigurableHost) copy.getEdgeView(ec.edge())).getConfiguration());
	}

	@Test
	public void plainGraphGetsOnlyUserDataAndEdgeInput() throws Exception {
		Graph graph = new Graph();
		Node2 n = graph.createNode();
		graph.createNode();
		// The node map is registered under "userdata" on a plain Graph; the write emits a userdata
		// key but no node graphics.
		NodeMap data = graph.createNodeMap();
		data.set(n, "payload");
		graph.putData("userdata", data);
		String xml = write(registry, graph);
		assertTrue(xml, xml.contains("yfiles.type=\"userdata\""));
		assertFalse(xml, xml.contains("nodegraphics"));

		Graph copy = new Graph();
		// Reading into a plain Graph still restores both nodes.
		registry.read(copy, new ByteArrayInputStream(xml.getBytes("UTF-8")));
		assertEquals(2, copy.nodeCount());
		// the user-data input handler is installed for editor graphs only
		assertNull(copy.getDataProvider("userdata"));
		NodeAccessor view = read(registry, xml);
		// Reading into an editor graph puts the payload back on the first node.
		assertEquals("payload", view.getDataProvider("userdata").get(view.firstNode()));
	}

	@Test
	public void unknownRealizersAreSkippedOrWrittenByTheFallback() throws Exception {
		NodeAccessor graph = new NodeAccessor();
		graph.createEdge(graph.createNode(new NodeRealizer()), graph.createNode(new NodeRealizer()), new EdgeView());
		String xml = write(registry, graph);
		// A bare EdgeView has no serializer of its own, so the fallback writes it as an element
		// that opens with an explanatory XML comment.
		assertTrue(xml, xml.contains("<y:FallbackEdgeRealizer><!--FallbackEdgeRealizerSerializer for unknown EdgeRealizer"));
		// The fallback element is still read back as an edge.
		assertEquals(1, read(registry, xml).edgeCount());

		// An unknown node-graphics element still produces a node, and that node gets a plain
		// NodeRealizer.
		NodeAccessor copy = read(registry, graphml("<key id='k' for='node' yfiles.type='nodegraphics'/>",
				"<node id='a'><data key='k'><y:MysteryNode/></data></node>"));
		assertTrue(copy.getNodeView(copy.firstNode()) instanceof NodeRealizer);
	}

	@Test
	public void serializerListsKeepOrderAndDuplicatesAndRejectNull() {
		List writers = GraphMLSerializerRegistry.getNodeSerializers(registry);
		String[] names = { "UMLClassNode", "ProxyNode", "TableNode", "GroupNode", "GenericNode", "SVGNode", "ImageNode", "ShapeNode" };
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((GraphmlSerializer) writers.get(i)).getName());
		}
		List readers = GraphMLSerializerRegistry.getEdgeSerializers(registry);
		assertEquals("GenericEdge", ((EdgeGraphmlSerializer) readers.get(0)).getElementName());
		assertEquals("PolyLineEdge", ((EdgeGraphmlSerializer) readers.get(5)).getElementName());
		GraphmlSerializer extra = new ShapeNodeSerializer();
		// Each add inserts at the front and keeps duplicates. After two adds the same object sits
		// at indexes 0 and 1, and the list grows from 8 to 10.
		registry.addNodeSerializer(extra);
		registry.addNodeSerializer(extra);
		assertSame(extra, writers.get(1));
		assertEquals(10, writers.size());
		// Removal drops a single occurrence, so 10 becomes 9.
		registry.removeNodeSerializer(extra);
		assertEquals(9, writers.size());
		try {
			registry.addEdgeSerializer(null);
			fail();
		} catch (IllegalArgumentException expected) {
			assertEquals("serializer may not be null", expected.getMessage());
		}
	}

	@Test
	public void unknownGenericConfigurationFailsWithoutFallbackAndIsRegisteredByIt() throws Exception {
		Element node = element("<y:GenericNode " + Y + " configuration='Nope'><y:Geometry x='1' y='2' width='3' height='4'/></y:GenericNode>");
		try {
			// Read directly, without the registry's fallback, an unknown configuration fails with
			// a GraphMLException that wraps an IllegalArgumentException.
			new GenericNodeRealizerSerializer().read(node, new ParseContext());
			fail();
		} catch (GraphMLException e) {
			assertTrue(e.getCause() instanceof IllegalArgumentException);
		}
		// Read through the registry, the same element loads with its width of 3. "Nope" is
		// registered in the shared node configuration registry and assigned to the node.
		NodeAccessor graph = read(registry, graphml("<key id='k' for='node' yfiles.type='nodegraphics'/>",
				"<node id='a'><data key='k'><y:GenericNode configuration='Nope'><y:Geometry x='1' y='2' width='3' height='4'/></y:GenericNode></data></node>"));
		NodeRealizer realizer = (NodeRealizer) graph.getNodeView(graph.firstNode());
		assertEquals(3.0, realizer.getWidth(), 0);
		assertEquals("Nope", realizer.getConfiguration());
		assertTrue(NodeRealizer.getConfigurationRegistry().getConfigNames().contains("Nope"));
	}

	@Test
	public void styleChildReplacesTheRealizersStyleProperties() throws Exception {
		NodeRealizer realizer = new NodeRealizer();
		// The target starts with style property "b" and the source with "a".
		realizer.setStyleProperty("b", "old");
		NodeRealizer source = new NodeRealizer();
		source.setStyleProperty("a", "new");
		NodeAccessor graph = new NodeAccessor();
		graph.createNode(source);
		String xml = write(registry, graph);
		// The GenericNode element is taken out of the written XML by namespace and local name.
		Element generic = (Element) element(xml).getElementsByTagNameNS("http://www.yworks.com/xml/graphml", "GenericNode").item(0);
		// After readInto only "a" remains, so the style child replaces the realizer's properties
		// instead of merging into them.
		new GenericNodeRealizerSerializer().readInto(realizer, generic, new ParseContext());
		assertEquals(1, realizer.getStyleProperties().size());
		assertEquals("a", ((java.util.Map.Entry) realizer.getStyleProperties().iterator().next()).getKey());
	}

	@Test
	public void polyLineBendStyleAndSplineAndFallback() throws Exception {
		PolyEdgeRealizer r = new PolyEdgeRealizer();
		PolyLineEdgeSerializer s = new PolyLineEdgeSerializer();
		// 'TRUE' turns smoothing on. A later BendStyle with no attribute leaves the earlier true
		// in place, and 'yes' sets it to false.
		s.readRealizerAttributes(r, element("<y:PolyLineEdge " + Y + "><y:BendStyle smoothed='TRUE'/></y:PolyLineEdge>"), new ParseContext());
		assertTrue(r.isSmoothedBends());
		s.readRealizerAttributes(r, element("<y:PolyLineEdge " + Y + "><y:BendStyle/></y:PolyLineEdge>"), new ParseContext());
		assertTrue(r.isSmoothedBends());
		s.readRealizerAttributes(r, element("<y:PolyLineEdge " + Y + "><y:BendStyle smoothed='yes'/></y:PolyLineEdge>"), new ParseContext());
		assertFalse(r.isSmoothedBends());

		EdgeRealizerDeserializer edges = new EdgeRealizerDeserializer(registry);
		// A SplineEdge element read through the edge deserializer is expected to produce the
		// z.z.wv class, which is compared by name.
		graphml.io.core.DeserializationEvent event = new graphml.io.core.DeserializationEvent(element("<y:SplineEdge " + Y + "/>"), new ParseContext());
		edges.readElement(event);
		assertEquals("z.z.wv", event.getResult().getClass().getName());

		// getInstance returns the same object each time, and that object reports no realizer
		// class.
		assertSame(FallbackEdgeRealizerSerializer.getInstance(), FallbackEdgeRealizerSerializer.getInstance());
		assertNull(FallbackEdgeRealizerSerializer.getInstance().getRealizerClass());
	}
}
