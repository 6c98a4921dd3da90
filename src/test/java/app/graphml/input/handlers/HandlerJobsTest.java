/*
 * Jobs H5 to H12: proxy auto-bounds nodes, label-model elements, the graphics and post-processor
 * output handlers, configuration fallbacks, shared resources, realizer writing through
 * serialization events, label-model scanning and layout configuration elements.
 */
package app.graphml.input.handlers;

import static org.junit.Assert.*;
import static app.graphml.input.handlers.GraphMLRoundTripTest.*;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.editor.ConfigurableHost;
import app.editor.Label;
import app.editor.NodeAccessor;
import app.editor.NodeRealizer;
import app.graphml.input.ParseEvent;
import app.graphml.output.GraphMLWriter;
import app.graphml.output.WriteException;
import app.layout.options.ForceLayoutOptions;
import app.svg.model.SvgContent;
import app.svg.model.j;
import graphlib.base.NodeMap;
import graphml.io.core.DeserializationEvent;
import graphml.io.core.ParseContext;

public class HandlerJobsTest {

	final GraphMLSerializerRegistry registry = new GraphMLSerializerRegistry();

	@Test
	public void proxyAutoBoundsNodeIsWrittenAndReadAsItsElement() throws Exception {
		registry.addWriter(new ProxyAutoBoundsNodeSerializer());
		NodeAccessor graph = new NodeAccessor();
		z.z.z.e proxy = new z.z.z.e();
		proxy.getLayout().setFrame(4, 6, 20, 20);
		graph.createNode(proxy);
		graph.createNode(new NodeRealizer());
		String xml = write(registry, graph);
		assertTrue(xml, xml.contains("<y:ProxyAutoBoundsNode>"));
		NodeAccessor copy = read(registry, xml);
		assertTrue(copy.getNodeView(copy.firstNode()) instanceof z.z.z.e);
		assertEquals(4.0, copy.getNodeView(copy.firstNode()).getX(), 0);
	}

	static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	Object rotated(String xml) throws Exception {
		DeserializationEvent event = new DeserializationEvent(element(xml), new ParseContext());
		new RotatedDiscreteEdgeLabelModelSerializer().readElement(event);
		return event.getResult();
	}

	@Test
	public void rotatedDiscreteModelAndParameterFallBackToDefaults() throws Exception {
		Object model = rotated("<y:RotatedDiscreteEdgeLabelModel " + Y + " candidateMask='x' angle='1.5' autoRotationEnabled='TRUE'/>");
		assertEquals(Integer.valueOf(63), field(model, "candidateMask"));
		assertEquals(Boolean.TRUE, field(model, "autoRotationEnabled"));
		assertEquals(Boolean.FALSE, field(model, "autoFlippingEnabled"));
		assertEquals(Double.valueOf(1.5), field(model, "angle"));
		assertEquals(Double.valueOf(2.0), field(model, "distance"));
		String p = "<y:RotatedDiscreteEdgeLabelModelParameter " + Y;
		assertEquals(Integer.valueOf(4), field(rotated(p + " position='THead'/>"), "position"));
		assertEquals(Integer.valueOf(12), field(rotated(p + " position='12'/>"), "position"));
		assertEquals(Integer.valueOf(128), field(rotated(p + " position='left'/>"), "position"));
		assertNull(rotated("<RotatedDiscreteEdgeLabelModel xmlns='urn:other'/>"));
	}

	@Test
	public void postProcessorsAreWrittenWithTheirOptionsAndOtherValuesFail() {
		NodeAccessor graph = new NodeAccessor();
		NodeMap processors = graph.createNodeMap();
		processors.set(graph, new ForceLayoutOptions());
		graph.putData(PostProcessorSerializer.PROCESSORS_KEY, processors);
		String xml = write(registry, graph);
		assertTrue(xml, xml.contains("<y:Postprocessors><y:Processor class=\"app.layout.options.ForceLayoutOptions\"><y:Option name="));
		processors.set(graph, "not a module");
		try {
			write(registry, graph);
			fail();
		} catch (WriteException expected) {
		}
	}

	@Test
	public void unknownLabelAndEdgeConfigurationsAreRegisteredWithTheDefault() throws Exception {
		NodeAccessor graph = read(registry, graphml("<key id='k' for='node' yfiles.type='nodegraphics'/>",
				"<node id='a'><data key='k'><y:GenericNode><y:Geometry x='0' y='0' width='1' height='1'/>"
						+ "<y:NodeLabel configuration='FooStyle'>x</y:NodeLabel></y:GenericNode></data></node>"));
		assertTrue(Label.registry().getAvailableConfigurations().contains("FooStyle"));
		assertEquals("x", graph.getNodeView(graph.firstNode()).getLabel(0).getLabelText());

		Element edge = element("<y:GenericEdge " + Y + " configuration='FooEdge'/>");
		new ConfigurationAttributeHandler2(registry).applyConfigurationFallback(new ConfigurableHost(), edge, new ParseContext());
		assertTrue(ConfigurableHost.getConfigurationRegistry().getConfigurationNames().contains("FooEdge"));
	}

	@Test
	public void sharedSvgResourceIsWrittenOnceAndResolvedOnReading() throws Exception {
		String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='8' height='8'><rect width='4' height='4'/></svg>";
		NodeAccessor graph = new NodeAccessor();
		graph.createNode(new j(new SvgContent(new StringReader(svg))));
		graph.createNode(new j(new SvgContent(new StringReader(svg))));
		String xml = write(registry, graph);
		assertEquals(xml.indexOf("<y:Resource id=\"1\">"), xml.lastIndexOf("<y:Resource "));
		NodeAccessor copy = read(registry, xml);
		assertNotNull(((j) copy.getNodeView(copy.getNodeArray()[1])).getContent());
	}

	@Test
	public void realizerIsWrittenThroughSerializationEvents() {
		NodeAccessor graph = new NodeAccessor();
		graph.createNode(new NodeRealizer());
		GraphMLWriter writer = new GraphMLWriter();
		writer.addOutputHandler(new NodeGraphicsSerializer());
		writer.getWriteEvents().addListener(new LabelModelWriterHandler(registry));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writer.write(graph, out);
		assertTrue(out.toString(), out.toString().contains("<y:GenericNode><y:Geometry"));
	}

	@Test
	public void labelModelScanningFindsModelParameterAndTableLabels() throws Exception {
		Element label = element("<y:NodeLabel " + Y + "><y:LabelModel><y:SmartNodeLabelModel/></y:LabelModel>"
				+ "<y:ModelParameter><y:SmartNodeLabelModelParameter/></y:ModelParameter></y:NodeLabel>");
		String[] names = new String[2];
		Node[] nodes = new Node[2];
		new LabelModelParser().parse(label, names, nodes);
		assertArrayEquals(new String[] { "SmartNodeLabelModel", "SmartNodeLabelModelParameter" }, names);
		boolean[] found = new boolean[1];
		NodeTraversal.traverse(label, new ColumnRowLabelFinder(found));
		assertFalse(found[0]);
		NodeTraversal.traverse(element("<a><b><y:RowNodeLabelModel " + Y + "/></b></a>"), new ColumnRowLabelFinder(found));
		assertTrue(found[0]);
	}

	@Test
	public void layoutConfigElementBecomesConfigUnlessHandled() throws Exception {
		LayoutElementHandler handler = new LayoutElementHandler(registry);
		ParseEvent event = new ParseEvent(element("<y:LayoutConfig " + Y + " spacing='3'/>"));
		handler.handle(event);
		assertTrue(event.getResult() instanceof Config);
		ParseEvent other = new ParseEvent(element("<y:Other " + Y + "/>"));
		handler.handle(other);
		assertFalse(other.isHandled());
	}
}
